/*
 * Goal kinds held by Score and parcelled by name behind a presence flag.
 */
package sport.model;

import util.EnumCompanion;

public enum GoalType {
    LONG, MEDIUM, NEAR, RUNNING_IN, FREE_PASS, PENALTY;

    public static final EnumCompanion LOOKUP = new EnumCompanion(11);
}
