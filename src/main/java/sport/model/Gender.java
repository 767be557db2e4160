/*
 * Player sex values, written by constant name when a Player is parcelled.
 */
package sport.model;

import util.EnumCompanion;

public enum Gender {
    MALE, FEMALE;

    public static final EnumCompanion LOOKUP = new EnumCompanion(10);
}
