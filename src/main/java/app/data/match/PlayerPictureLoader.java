/*
 * Shows a player's photo in an ImageView through Picasso, or the player's placeholder image when
 * the photo may not be shown. loadPlayerPicture first resets both views, then asks
 * shouldShowPicture. If allowed, it starts a fitted, centre-cropped request whose
 * PlayerPictureTarget callback then updates the second view.
 */
package app.data.match;

import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import images.PlayerImages;

import java.util.Arrays;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;


import org.jetbrains.annotations.NotNull;

import sport.model.Player;

public final class PlayerPictureLoader {
    public final Picasso picasso;
    public final SettingsService settingsService;

    public PlayerPictureLoader(@NotNull Picasso picasso, @NotNull SettingsService settingsService) {
        Intrinsics.checkNotNullParameter(picasso, "picasso");
        Intrinsics.checkNotNullParameter(settingsService, "settingsService");
        this.picasso = picasso;
        this.settingsService = settingsService;
    }

    public final void loadPlayerPicture(@NotNull ImageView pictureTarget, @NotNull ImageView placeholder, @NotNull Player player) {
        // Cancelling any earlier request for this view stops a slower previous load from
        // overwriting the new player's picture.
        this.picasso.cancelRequest(pictureTarget);
        pictureTarget.setImageResource(PlayerImages.placeholderFor(player));
        placeholder.setImageResource(0);
        if (this.shouldShowPicture(player)) {
            // The photo value is URI-encoded before it goes into the URL path, so spaces and
            // slashes in the file name stay inside one path segment.
            String imageUrl = String.format(Locale.ENGLISH, "https://media.example/player-photos/%s", Arrays.copyOf(new Object[]{Uri.encode(player.photo)}, 1));
            RequestCreator imageRequest = this.picasso.load(imageUrl);
            int placeholderId = PlayerImages.placeholderFor(player);
            // placeholderFor returning 0 means no drawable, and the request is abandoned with an
            // IllegalArgumentException before Picasso receives it.
            if (placeholderId == 0) {
                throw new IllegalArgumentException("Placeholder image resource invalid.");
            }
            imageRequest.placeholder(placeholderId);
            int errorId = PlayerImages.placeholderFor(player);
            if (errorId == 0) {
                throw new IllegalArgumentException("Error image resource invalid.");
            }
            imageRequest.error(errorId);

            imageRequest.fit().centerCrop();
            imageRequest.noFade();
            imageRequest.into(pictureTarget, new PlayerPictureTarget(placeholder, player));
        }

    }

    /**
     * Returns true only when three things hold: the player has a photo, the
     * liveStatistics_playerPictures preference is on (default true), and the device runs API 26 or
     * newer or reports release 7.1.1 or 7.1.2. Every other case returns false.
     */
    public final boolean shouldShowPicture(Player player) {
        if (player.photo != null) {
            SharedPreferences preferences = this.settingsService.preferences;
            boolean show = true;
            if (preferences.getBoolean("liveStatistics_playerPictures", true)) {
                String androidVersion = Build.VERSION.RELEASE;
                if (Build.VERSION.SDK_INT < 26 ? Arrays.asList(new String[]{"7.1.1", "7.1.2"}).contains(androidVersion) : true) {
                    return show;
                }
            }
        }

        return false;
    }

}
