/*
 * Holds the ten views of one fixture row. The caller finds these views and passes them in; nothing
 * is looked up here, and the card is the root.
 */
package app.databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

/**
 * A fixture row of the schedule (layout competition_matches_item).
 */
public final class CompetitionMatchesItemBinding implements ViewBinding {
    public final CardView root;
    public final ImageView flag1;
    public final ImageView flag2;
    public final TextView dateInOtherTimezone;
    public final TextView score1;
    public final TextView score2;
    public final ImageView matchState;
    public final TextView name1;
    public final TextView name2;
    public final TextView date;

    /**
     * Stores each argument unchanged, in the same order as the fields. Views of the same type can
     * therefore be swapped without a compile error, for example name1 with name2, or score1 with
     * date.
     */
    public CompetitionMatchesItemBinding(CardView root, ImageView flag1, ImageView flag2, TextView dateInOtherTimezone,
            TextView score1, TextView score2, ImageView matchState, TextView name1, TextView name2, TextView date) {
        this.root = root;
        this.flag1 = flag1;
        this.flag2 = flag2;
        this.dateInOtherTimezone = dateInOtherTimezone;
        this.score1 = score1;
        this.score2 = score2;
        this.matchState = matchState;
        this.name1 = name1;
        this.name2 = name2;
        this.date = date;
    }

    @Override
    public CardView getRoot() {
        // The row's root is the card itself, so the adapter attaches and recycles the whole card.
        return root;
    }
}
