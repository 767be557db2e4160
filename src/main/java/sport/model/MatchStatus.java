package sport.model;

public enum MatchStatus {
    /**
     * Fixture parcels these by name(), so renaming a constant changes the parcel form.
     */
    SCHEDULED, NOW_PLAYING, FINISHED, UNKNOWN;
}
