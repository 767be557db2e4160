package sport.model;

public enum SubstitutionDirection {
    /**
     * Like MatchStatus and ScoringRules, it carries no EnumCompanion lookup.
     */
    IN, OUT;
}
