/*
 * Builds a TeamStatistics for one team by summing per-player data and then scanning the match's
 * event log. Player scores, goal types, cards and incoming substitutions come from the team's
 * players. Time-outs and missed penalties come from COMMENT events parsed by EventParser, counted
 * only when the parsed team equals the team name exactly. Each call returns a fresh object, so
 * nothing accumulates between calls.
 */
package app.data.match;

import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

import sport.model.Card;
import sport.model.Event;
import sport.model.EventType;
import sport.model.GoalType;
import sport.model.MatchStatistics;
import sport.model.Player;
import sport.model.Score;
import sport.model.Substitution;
import sport.model.SubstitutionDirection;
import sport.model.TeamEntry;
import sport.model.TeamStatistics;

public final class TeamStatisticsCalculator {
    public final EventParser eventParser;

    public TeamStatisticsCalculator(@NotNull EventParser commentService) {
        Intrinsics.checkNotNullParameter(commentService, "commentService");
        this.eventParser = commentService;
    }

    @NotNull
    public final TeamStatistics calculateTeamStatistics(@NotNull TeamEntry team, @NotNull MatchStatistics matchStatistics) {
        Intrinsics.checkNotNullParameter(team, "team");
        Intrinsics.checkNotNullParameter(matchStatistics, "matchStatistics");
        TeamStatistics stats = new TeamStatistics();


        Iterator iterator = team.players.iterator();

        while (iterator.hasNext()) {
            Player player = (Player) iterator.next();
            stats.totalScore += player.score;
            // Sex is chosen by ordinal: 0 adds to maleScore, 1 adds to femaleScore, and any other
            // value adds only to totalScore. Reordering that enum changes the split.
            int sexOrdinal = player.sex.ordinal();
            int recurringScore = player.score;

            if (sexOrdinal == 0) {
                stats.maleScore += recurringScore;
            } else if (sexOrdinal == 1) {
                stats.femaleScore += recurringScore;
            }

            Iterator entryIterator = player.scores.iterator();

            while (entryIterator.hasNext()) {
                Score scoreEntry = (Score) entryIterator.next();
                GoalType scoreType = scoreEntry.type;
                // A null goal type maps to -1 and matches no case, so that entry is skipped.
                // Ordinals 0 to 5 count long shots, medium shots, near shots, running-ins, free
                // passes and penalties in turn, and other ordinals are ignored.
                int type = scoreType == null ? -1 : scoreType.ordinal();
                switch (type) {
                    case 0: {
                        stats.longShots++;
                        continue;
                    }
                    case 1: {
                        ++stats.mediumShots;
                        continue;
                    }
                    case 2: {
                        ++stats.nearShots;
                        continue;
                    }
                    case 3: {
                        ++stats.runningIns;
                        continue;
                    }
                    case 4: {
                        ++stats.freePasses;
                        continue;
                    }
                    case 5: {
                        ++stats.penalties;
                    }
                }
            }

            entryIterator = player.cards.iterator();

            while (entryIterator.hasNext()) {
                Card cardEntry = (Card) entryIterator.next();
                // Card colours are also counted by ordinal: 0 is yellow, 1 is red, and any other
                // value is ignored.
                int colorOrdinal = cardEntry.color.ordinal();
                switch (colorOrdinal) {
                    case 0: {
                        ++stats.yellowCards;
                        break;
                    }
                    case 1: {
                        ++stats.redCards;
                    }
                }
            }


            entryIterator = player.substitutions.iterator();
            while (entryIterator.hasNext()) {
                Substitution substitution = (Substitution) entryIterator.next();
                // Only substitutions IN are counted, so a player who comes on and later goes off
                // adds one.
                if (substitution.direction == SubstitutionDirection.IN) {
                    TeamStatistics stat = stats;
                    stat.substitutionsIn++;
                }
            }
        }

        iterator = matchStatistics.events.iterator();

        while (iterator.hasNext()) {
            Event event = (Event) iterator.next();
            EventType info = event.info;
            EventType type = EventType.COMMENT;
            String teamName = team.name;
            String commentText = event.text;
            // The comment Time-out 2 for Team A. counts one time-out for a team named Team A.
            // Time-out for team a counts none for that team, because the comparison is
            // case-sensitive and the parsed team is not trimmed.
            if (info == type) {
                TimeOut timeOut = EventParser.parseTimeOut(commentText);
                if (timeOut != null && Intrinsics.areEqual(timeOut.team, teamName)) {
                    ++stats.timeOuts;
                }
            }

            info = event.info;
            type = EventType.COMMENT;
            commentText = event.text;
            // The same COMMENT event is also tried as a missed penalty: Team A: penalty missed by
            // 7 - Player B adds one missed penalty for Team A.
            if (info == type) {
                MissedPenalty missedPenalty = EventParser.parseMissedPenalty(commentText);
                if (missedPenalty != null && Intrinsics.areEqual(missedPenalty.team, teamName)) {
                    ++stats.missedPenalties;
                }
            }
        }

        return stats;
    }

}
