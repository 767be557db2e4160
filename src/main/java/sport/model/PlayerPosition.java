/*
 * Field positions a Player can hold, parcelled as the constant name.
 */
package sport.model;

import util.EnumCompanion;

public enum PlayerPosition {
    ATTACK, DEFENSE, RESERVE;

    public static final EnumCompanion LOOKUP = new EnumCompanion(9);
}
