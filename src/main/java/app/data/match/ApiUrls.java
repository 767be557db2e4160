/*
 * Holds the API endpoint strings. Each %d takes a numeric competition or match id; for example,
 * MATCH formatted with 42 ends in /api/matches/42.
 */
package app.data.match;

/**
 * The addresses of the API beside the match list's (written in MatchRepository); the patterns
 * are filled with String.format(Locale.ENGLISH, ...).
 */
final class ApiUrls {

    static final String COMPETITIONS = "https://www.worldkorfball.sport/api/competitions";
    static final String COMPETITION = "https://www.worldkorfball.sport/api/competitions/%d";
    static final String MATCH = "https://www.worldkorfball.sport/api/matches/%d";
    static final String MATCH_PLAYERS = "https://www.worldkorfball.sport/api/matches/%d/players";

    /**
     * The private constructor keeps this constant holder from being instantiated.
     */
    private ApiUrls() {
    }
}
