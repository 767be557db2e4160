/*
 * Rule variants a match uses, held by MatchStatistics and compared there by identity.
 */
package sport.model;

public enum ScoringRules {
    DEFAULT, BEACH;
}
