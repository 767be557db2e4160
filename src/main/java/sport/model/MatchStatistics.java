/*
 * Immutable snapshot of one match: date, both teams, status, optional livestream and scoring
 * rules, plus two growable lists for events and referees. Equality covers only the seven
 * constructor fields, so the lists can be filled after construction while the object keeps the
 * same hash key. It has no Parcel support.
 */
package sport.model;

import kotlin.jvm.internal.Intrinsics;

import java.time.LocalDateTime;

import java.util.ArrayList;

/** Detailed information about a match. */
public final class MatchStatistics {

    public final int id;
    public final LocalDateTime date;
    public final TeamEntry team1;
    public final TeamEntry team2;
    public final MatchStatus status;
    public final String livestream;
    /**
     * events and referees start empty and are left out of equals, hashCode and toString. Two
     * statistics differing only in them are equal.
     */
    public final ArrayList events = new ArrayList<>();
    public final ArrayList referees = new ArrayList<>();
    public final ScoringRules scoringRules;

    public MatchStatistics(
            int id,
            LocalDateTime date,
            TeamEntry team1,
            TeamEntry team2,
            MatchStatus status,
            String livestream,
            ScoringRules scoringRules
    ) {
        this.id = id;
        this.date = date;
        this.team1 = team1;
        this.team2 = team2;
        this.status = status;
        // livestream may be null; hashCode maps a null to 0.
        this.livestream = livestream;
        this.scoringRules = scoringRules;
    }

    @Override
    public final boolean equals(final Object other) {
        if(this == other) return true;
        if (!(other instanceof MatchStatistics)) return false;
        final MatchStatistics stats = (MatchStatistics) other;
        if (id != stats.id) return false;
        if(!Intrinsics.areEqual(date, stats.date)) return false;
        if(!Intrinsics.areEqual(team1, stats.team1)) return false;
        if(!Intrinsics.areEqual(team2, stats.team2)) return false;
        // status and scoringRules use == because each enum constant exists only once.
        if(status != stats.status) return false;
        if(!Intrinsics.areEqual(livestream, stats.livestream)) return false;
        if(scoringRules != stats.scoringRules) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Each step multiplies by 31 and adds the next field's hash, in the same order as equals;
        // with id 7 the first step gives 7*31 + date.hashCode().
        int result = id;
        result = 31 * result + date.hashCode();
        result = 31 * result + team1.hashCode();
        result = 31 * result + team2.hashCode();
        result = 31 * result + status.hashCode();
        result = 31 * result + (livestream != null ? livestream.hashCode() : 0);
        result = 31 * result + scoringRules.hashCode();
        return result;
    }

    @Override
    public final String toString() {
        return "MatchStatistics(" +
                "id=" + id +
                ", date=" + date +
                ", team1=" + team1 +
                ", team2=" + team2 +
                ", status=" + status +
                ", livestream=" + livestream +
                ", scoringRules=" + scoringRules +
                ')';
    }
}
