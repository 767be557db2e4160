/*
 * Supplies one comparator class for several list orders, selected by kind at construction. compare
 * casts its arguments to the kind's type, so every element of a sorted list must be of that type.
 */
package app.util;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

import sport.model.Card;
import sport.model.Fixture;
import sport.model.Player;
import sport.model.Substitution;
import sport.model.TeamEntry;

/**
 * The orders of the app's lists. kind 2: scorers, most goals first, then by name; 3: a team's
 * players by position, then number, name and id (never 0 for two players, so a TreeSet keeps
 * all); 4: cards and substitutions by minute; 5: fixtures by start time, latest first; 6:
 * fixtures by start time, earliest first; 7: teams by name. A null value sorts first.
 */
public final class OrderComparator implements Comparator<Object> {
    public final int kind;

    public OrderComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object a, Object b) {
        switch (kind) {
            case 2: {
                // Passing b before a reverses the order: if a has 5 goals and b has 3,
                // Integer.compare(3, 5) is -1, so a sorts first.
                int byScore = Integer.compare(((Player) b).score, ((Player) a).score);
                return byScore != 0 ? byScore : ComparisonsKt.compareValues(((Player) a).name, ((Player) b).name);
            }
            case 3: {
                Player first = (Player) a;
                Player second = (Player) b;
                int result = ComparisonsKt.compareValues(first.position, second.position);
                if (result == 0) {
                    result = ComparisonsKt.compareValues(first.number, second.number);
                }
                if (result == 0) {
                    result = ComparisonsKt.compareValues(first.name, second.name);
                }
                // The id is the final tiebreak, compared with Integer.compare so that no
                // subtraction can overflow.
                return result != 0 ? result : Integer.compare(first.id, second.id);
            }
            case 4:
                // Cards and substitutions can share one list because both give a minute; minutes
                // 12 and 30 compare as -1.
                return Integer.compare(minuteOf(a), minuteOf(b));
            case 5:
                // The arguments are swapped compared with case 6, which reverses the order; a null
                // start time, which sorts first in case 6, sorts last here.
                return ComparisonsKt.compareValues(((Fixture) b).startTime, ((Fixture) a).startTime);
            case 6:
                return ComparisonsKt.compareValues(((Fixture) a).startTime, ((Fixture) b).startTime);
            // Every kind not listed above, including 0 and 1, compares its arguments as teams.
            default:
                return ComparisonsKt.compareValues(((TeamEntry) a).name, ((TeamEntry) b).name);
        }
    }

    private static int minuteOf(Object item) {
        // Anything that is not a Card is cast to Substitution, so any other type throws
        // ClassCastException.
        return item instanceof Card ? ((Card) item).minute : ((Substitution) item).minute;
    }
}
