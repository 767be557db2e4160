/*
 * Chooses a player's placeholder drawable by sex.
 */
package images;

import net.calvovan.android.worldkorfball.R;

import sport.model.Gender;
import sport.model.Player;

/** The placeholder pictures of players. */
public final class PlayerImages {

    private PlayerImages() {
    }

    /** The drawable shown for a player while or instead of the photo. */
    public static int placeholderFor(Player player) {
        // Any value but FEMALE, null included, gives the male drawable; a null player throws
        // NullPointerException.
        return player.sex == Gender.FEMALE ? R.drawable.player_female : R.drawable.player_male;
    }
}
