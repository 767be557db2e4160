/*
 * Picasso callback that follows up a player picture load on a second ImageView, held only weakly
 * so a pending request does not keep that view alive. Success gives the view the player's
 * placeholder image. Failure clears the view and sets the player's photo to null, so
 * shouldShowPicture refuses that player afterwards.
 */
package app.data.match;

import android.widget.ImageView;

import com.squareup.picasso.Callback;

import images.PlayerImages;

import java.lang.ref.WeakReference;

import org.jetbrains.annotations.NotNull;

import sport.model.Player;

public final class PlayerPictureTarget implements Callback {

    public final WeakReference viewRef;
    public final Player player;

    public PlayerPictureTarget(@NotNull ImageView view, @NotNull Player player) {
        this.viewRef = new WeakReference(view);
        this.player = player;
    }

    @Override
    public void onError(Exception e) {
        this.player.photo = null;
        ImageView view = (ImageView) this.viewRef.get();
        if (view != null) {
            view.setImageResource(0);
        }

    }

    @Override
    public void onSuccess() {
        ImageView view = (ImageView) this.viewRef.get();
        if (view != null) {
            view.setImageResource(PlayerImages.placeholderFor(this.player));
        }

    }


}
