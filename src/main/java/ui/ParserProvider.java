/*
 * A javax.inject Provider that builds a new parser on every get call, picked by the kind given at
 * construction.
 */
package ui;

import javax.inject.Provider;

import soccer.json.JsonMatchParser;
import soccer.json.MatchParser;
import soccer.json.TournamentParser;

/**
 * Provides a new parser of the kind given: 12 the competition parser, 13 the match statistics
 * parser, 14 the match list parser.
 */
public final class ParserProvider implements Provider<Object> {
    public final int kind;

    public ParserProvider(int kind) {
        this.kind = kind;
    }

    @Override
    public Object get() {
        // Any kind other than 12 or 13 falls to the default and gets a JsonMatchParser; the result
        // is typed Object, so callers must cast it.
        switch (kind) {
            case 12:
                return new TournamentParser();
            case 13:
                return new MatchParser();
            default:
                return new JsonMatchParser();
        }
    }
}
