/*
 * Carries the two JSON strings of one match together, unparsed and exactly as given, to the
 * parser.
 */
package binding;

/** The raw payload of one match for MatchParser: the info JSON and the players JSON. */
public final class MatchPayload {

    public final String info;
    public final String players;

    public MatchPayload(String info, String players) {
        this.info = info;
        this.players = players;
    }
}
