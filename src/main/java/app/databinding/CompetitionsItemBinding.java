/*
 * Holds the five views of one competition row. The caller finds them and passes them in, and the
 * card is returned as the root.
 */
package app.databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

/**
 * The views of one competition row (layout competitions_item).
 */
public final class CompetitionsItemBinding implements ViewBinding {
    public final CardView root;
    public final TextView location;
    public final TextView date;
    public final ImageView nation;
    public final TextView name;

    /**
     * Stores the views unchanged. location, date and name are all TextViews, so passing them in
     * the wrong order still compiles and shows the texts in the wrong places.
     */
    public CompetitionsItemBinding(CardView root, TextView location, TextView date, ImageView nation, TextView name) {
        this.root = root;
        this.location = location;
        this.date = date;
        this.nation = nation;
        this.name = name;
    }

    @Override
    public CardView getRoot() {
        return root;
    }
}
