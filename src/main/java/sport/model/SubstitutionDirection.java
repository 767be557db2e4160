package sport.model;

public enum SubstitutionDirection {
    /**
     * Unlike the other model enums here, it carries no EnumCompanion lookup.
     */
    IN, OUT;
}
