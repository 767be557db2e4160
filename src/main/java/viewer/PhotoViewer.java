/*
 * Starts PlayerActivity with the player put in the intent, and with a shared-element scene
 * transition from the tapped ImageView. The extra key and TRANSITION_NAME must match what the
 * player screen reads and declares; otherwise the player arrives missing or the picture does not
 * move.
 */
package viewer;

import android.content.Intent;
import android.widget.ImageView;

import androidx.core.app.ActivityOptionsCompat;
import androidx.fragment.app.Fragment;

import net.calvovan.android.worldkorfball.ui.player.PlayerActivity;

import sport.model.Player;

/**
 * Opens a player's picture in PlayerActivity, the picture moving there from the tapped row.
 */
public final class PhotoViewer {
    /**
     * The name the picture has in both screens (the player screen's layout gives it too).
     */
    public static final String TRANSITION_NAME = "photo";

    private PhotoViewer() {
    }

    /**
     * requireContext and requireActivity throw IllegalStateException when the fragment is not
     * attached, so call this only while it is attached.
     */
    public static void showPlayerPhoto(Fragment fragment, ImageView photoView, Player player) {
        Intent intent = new Intent(fragment.requireContext(), PlayerActivity.class);
        intent.putExtra("net.example.android.worldkorfball.ui.player.Player", player);
        ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(fragment.requireActivity(), photoView, TRANSITION_NAME);
        fragment.startActivity(intent, options.toBundle());
    }
}
