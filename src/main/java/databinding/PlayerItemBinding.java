/*
 * Keeps the views of one scorer card for the list to fill; ScoreContainer is the LinearLayout that
 * receives the goal rows.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of a scorer's card: number, name, picture, score and one row per goal.
 */
public final class PlayerItemBinding implements ViewBinding {
    public final CardView root;
    public final TextView Name;
    public final TextView Number;
    public final ImageView Photo;
    public final ImageView PhotoOverlay;
    public final TextView Score;
    public final LinearLayout ScoreContainer;

    /**
     * Takes views that were already looked up; the fields keep the exact references passed, under
     * the capitalised names used by callers.
     */
    public PlayerItemBinding(CardView root, TextView name, TextView number, ImageView photo, ImageView photoOverlay,
                             TextView score, LinearLayout scoreContainer) {
        this.root = root;
        this.Name = name;
        this.Number = number;
        this.Photo = photo;
        this.PhotoOverlay = photoOverlay;
        this.Score = score;
        this.ScoreContainer = scoreContainer;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
