/*
 * Shows a single player's detail screen, with the Player taken from the launching Intent. onCreate
 * obtains the picture loader from the app component and pauses the enter transition behind a
 * decor-view pre-draw listener. It then reads the extra, inflates the layout and binds four
 * required child views, failing fast if any is absent. Next it clears and optionally loads the
 * photo through Picasso and fills in the name and team. Finally it posts a delayed PhotoRunnable
 * on the layout.
 */
package net.calvovan.android.worldkorfball.ui.player;

import contentBinding.PlayerActivityBinding;

import sport.model.Player;

import app.data.match.PlayerPictureLoader;

import app.ui.BaseAnimatedActivity;

import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import transition.TransitionStartListener;

import com.squareup.picasso.RequestCreator;
import com.squareup.picasso.Picasso;
import androidx.core.content.IntentCompat;

import androidx.viewbinding.ViewBindings;


import app.di.AppComponent;

import dateFormatter.PhotoRunnable;

import java.util.Arrays;
import java.util.Locale;
import java.util.Objects;

public final class PlayerActivity extends BaseAnimatedActivity {
    public static final int NO_FLAGS = 0;

    public PlayerPictureLoader playerService;
    public PlayerActivityBinding binding;

    @Override
    public final void onCreate(Bundle bundle) {
        this.playerService = (PlayerPictureLoader) ((AppComponent) getComponent()).playerPictureLoaderProvider.get();
        super.onCreate(bundle);
        // The enter transition stays paused until startPostponedEnterTransition is called. The
        // pre-draw listener below is given both the decor view and this activity.
        postponeEnterTransition();
        View decorView = getWindow().getDecorView();
        decorView.getViewTreeObserver().addOnPreDrawListener(new TransitionStartListener(decorView, this));
        Intent intent = getIntent();
        Object extra;
        // From API 34 the typed IntentCompat lookup is used. Older releases use the untyped getter
        // and discard any extra that is not a Player. Either way, a missing or wrong-typed extra
        // becomes null, and requireNonNull then throws NullPointerException.
        if (Build.VERSION.SDK_INT >= 34) {
            extra = IntentCompat.getParcelableExtra(intent, "net.example.android.worldkorfball.ui.player.Player", Player.class);
        } else {
            extra = intent.getParcelableExtra("net.example.android.worldkorfball.ui.player.Player");
            if (!Player.class.isInstance(extra)) {
                extra = null;
            }
        }
        Player player = (Player) Objects.requireNonNull(extra);

        // Inflate the layout and look up each required child view
        View view = getLayoutInflater().inflate(2131492999, null, false);
        // id always holds the last ID looked up, so a null lookup leaves the error below naming
        // exactly that view. For instance, if only the photo view is absent, id is the third ID
        // when the exception is built.
        int id = 2131296311;
        LinearLayout layout = (LinearLayout) ViewBindings.findChildViewById(view, 2131296311);
        if (layout != null) {
            id = 2131296312;
            TextView nameView = (TextView) ViewBindings.findChildViewById(view, 2131296312);
            if (nameView != null) {
                id = 2131296314;
                ImageView photoView = (ImageView) ViewBindings.findChildViewById(view, 2131296314);
                if (photoView != null) {
                    id = 2131296345;
                    TextView teamView = (TextView) ViewBindings.findChildViewById(view, 2131296345);
                    if (teamView != null) {
                        binding = new PlayerActivityBinding((RelativeLayout) view, layout, nameView, photoView, teamView);
                        setContentView((RelativeLayout) getBinding().root);
                        PlayerPictureLoader playerService = this.playerService;
                        ImageView photo = (ImageView) getBinding().photo;
                        boolean isPortrait = getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
                        Picasso imageLoader = playerService.picasso;
                        // Cancelling any earlier request on this ImageView keeps an old load from
                        // landing here. Clearing the view to resource 0 leaves the photo blank
                        // when shouldShowPicture is false.
                        imageLoader.cancelRequest(photo);
                        photo.setImageResource(0);
                        if (playerService.shouldShowPicture(player)) {
                            // The file name is URI-encoded before being placed into the fixed base
                            // URL, so spaces, slashes or other reserved characters in player.photo
                            // stay inside one path segment. Locale.ENGLISH keeps the formatting
                            // independent of the device locale.
                            RequestCreator request = imageLoader.load(String.format(Locale.ENGLISH,
                                    "https://www.worldkorfball.sport/draadloos/themes/worldkorfball/img/photos/%s",
                                    Arrays.copyOf(new Object[]{Uri.encode(player.photo)}, 1)));
                            // Both crop modes need the size of the view, which fit() waits for.
                            request.fit();
                            // Portrait fills the view and trims overflow with centerCrop, while
                            // landscape keeps the whole photo visible with centerInside.
                            if (isPortrait) {
                                request.centerCrop();
                            } else {
                                request.centerInside();
                            }
                            request.noFade();
                            request.into(photo, null);
                        }
                        ((TextView) getBinding().name).setText(player.name);
                        PlayerActivityBinding itemBinding = getBinding();
                        String teamName = player.team.name;
                        ((TextView) itemBinding.team).setText(teamName);
                        PlayerActivityBinding layoutBinding = getBinding();
                        // Posting through the layout view queues the runnable on the main thread,
                        // to run no sooner than 500 ms from now.
                        PhotoRunnable runnable = new PhotoRunnable(12, this);
                        ((LinearLayout) layoutBinding.layout).postDelayed(runnable, 500L);
                        return;
                    }
                }
            }
        }
        // Reached only when one of the four lookups returned null. getResourceName turns the saved
        // id into its resource name for the message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public final PlayerActivityBinding getBinding() {
        return binding;
    }
}
