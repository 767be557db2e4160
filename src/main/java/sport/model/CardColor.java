package sport.model;

import util.EnumCompanion;

/** The color of a card */
public enum CardColor {
    /**
     * Card parcels these constants by name(), so renaming one changes the parcel form.
     */
    YELLOW, RED;

    public static final EnumCompanion LOOKUP = new EnumCompanion(7);
}
