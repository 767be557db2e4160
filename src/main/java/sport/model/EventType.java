/*
 * Kinds of timeline entry stored in Event.info, plus a static EnumCompanion lookup.
 */
package sport.model;

import util.EnumCompanion;

public enum EventType {
    SCORE, SUBSTITUTION, CARD, COMMENT;

    public static final EnumCompanion LOOKUP = new EnumCompanion(8);
}
