/*
 * Holds one substitution in four final fields that the constructor sets once and never checks, so
 * player and note stay null if the caller passes null.
 */
package sport.model;

/** A substitution seen from one player: the other player and the minute. */
public final class Substitution {

    public final SubstitutionDirection direction;
    public final Player player;
    public final int minute;
    public final String note;

    public Substitution(SubstitutionDirection direction, Player player, int minute, String note) {
        this.direction = direction;
        this.player = player;
        this.minute = minute;
        this.note = note;
    }
}
