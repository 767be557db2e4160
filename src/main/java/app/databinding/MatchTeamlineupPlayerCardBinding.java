/*
 * Inflates the player card layout and looks up its number, name, score, photo, overlay and rows
 * container once. An adapter can then fill a card without calling findViewById again.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import net.calvovan.android.worldkorfball.R;

/**
 * View binding of a player's card in the line-up list; the scorers' card layout serves it, its
 * rows container holding the cards and substitutions.
 */
public final class MatchTeamlineupPlayerCardBinding implements ViewBinding {
    public final View root;
    public final TextView Number;
    public final TextView Name;
    public final TextView score;
    public final ImageView Photo;
    public final ImageView PhotoOverlay;
    public final LinearLayout cards;

    /**
     * findViewById returns null for an id the inflated tree lacks. A field whose id is missing
     * from match_player_card therefore stays null, and the error only shows when that field is
     * first used.
     */
    private MatchTeamlineupPlayerCardBinding(View root) {
        this.root = root;
        this.Number = root.findViewById(R.id.cardNumber);
        this.Name = root.findViewById(R.id.cardName);
        this.score = root.findViewById(R.id.cardScore);
        this.Photo = root.findViewById(R.id.cardPhoto);
        this.PhotoOverlay = root.findViewById(R.id.cardPhotoOverlay);
        this.cards = root.findViewById(R.id.cardScores);
    }

    /**
     * Passes attachToParent straight to LayoutInflater.inflate. When it is true and parent is
     * non-null, inflate returns the parent rather than the card, so root is the parent and the
     * lookups search the parent's whole tree.
     */
    public static MatchTeamlineupPlayerCardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new MatchTeamlineupPlayerCardBinding(inflater.inflate(R.layout.match_player_card, parent, attachToParent));
    }

    @Override
    public View getRoot() {
        return root;
    }
}
