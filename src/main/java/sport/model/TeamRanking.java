/*
 * A standings row that can travel in a Parcel or through Java serialization. Team identity,
 * ranking and points are final, while games, scoreA and scoreB have setters, so a row can be
 * updated after it is built. equals and hashCode use all eight fields. writeToParcel lays them out
 * for the shared ModelCreator built with 8, with each nullable Integer written behind a presence
 * flag.
 */
package sport.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.Objects;

import parcel.ModelCreator;

/** A team's row in the standings of a pool or a competition. */
public final class TeamRanking implements Parcelable, Serializable {

    public final int teamId;
    public final String teamName;
    public final String countryCode;
    /** The place in the standings; null when unranked. */
    public final Integer ranking;
    /**
     * Boxed and nullable like ranking, and written to the parcel with the same presence flag.
     */
    public final Integer points;
    public int games;
    public int scoreA;
    public int scoreB;

    public TeamRanking(int teamId, String teamName, String countryCode, Integer ranking,
                       Integer points, int games, int scoreA, int scoreB) {
        this.teamId = teamId;
        this.teamName = teamName;
        this.countryCode = countryCode;
        this.ranking = ranking;
        this.points = points;
        this.games = games;
        this.scoreA = scoreA;
        this.scoreB = scoreB;
    }

    /**
     * The setters only assign; no range is checked, so a negative count is kept as given.
     */
    public final void setGames(int games) {
        this.games = games;
    }

    public final void setScoreA(int scoreA) {
        this.scoreA = scoreA;
    }

    public final void setScoreB(int scoreB) {
        this.scoreB = scoreB;
    }

    /**
     * The mutable counts take part in equals and hashCode, so a row held in a hash set or used as
     * a map key must not be changed through the setters while it is there.
     */
    @Override
    public final boolean equals(final Object other) {
        if(this == other) return true;
        if (!(other instanceof TeamRanking)) return false;
        final TeamRanking row = (TeamRanking) other;
        return teamId == row.teamId && games == row.games && scoreA == row.scoreA
                && scoreB == row.scoreB && Objects.equals(teamName, row.teamName)
                && Objects.equals(countryCode, row.countryCode)
                && Objects.equals(ranking, row.ranking) && Objects.equals(points, row.points);
    }

    @Override
    public final int hashCode() {
        return Objects.hash(teamId, teamName, countryCode, ranking, points, games, scoreA, scoreB);
    }

    @Override
    public final String toString() {
        return "TeamRanking(teamId=" + teamId + ", teamName=" + teamName + ", countryCode="
                + countryCode + ", ranking=" + ranking + ", points=" + points + ", games=" + games
                + ", scoreA=" + scoreA + ", scoreB=" + scoreB + ")";
    }

    // PARCELABLE

    public static final Creator<TeamRanking> CREATOR = new ModelCreator(8);

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        // Layout: teamId, teamName, countryCode, each nullable Integer as a flag then its value,
        // then games, scoreA and scoreB.
        out.writeInt(teamId);
        out.writeString(teamName);
        out.writeString(countryCode);
        writeNullable(out, ranking);
        writeNullable(out, points);
        out.writeInt(games);
        out.writeInt(scoreA);
        out.writeInt(scoreB);
    }

    /**
     * Writes 0 for null, or 1 followed by the value: ranking 3 becomes 1, 3, and a null ranking
     * becomes a single 0. The reader must read the flag first and take a value only after a 1, or
     * every later field shifts.
     */
    private static void writeNullable(Parcel out, Integer value) {
        if(value == null) out.writeInt(0);
        else {
            out.writeInt(1);
            out.writeInt(value);
        }
    }
}
