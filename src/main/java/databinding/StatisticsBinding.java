/*
 * Wraps a one-list layout that several screens share, exposing the same list under two names.
 */
package databinding;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * A layout of one list: kind 0 the schedule and the events, 4 the line-ups, 5 the scorers; the kind
 * is not kept. The list is read as recyclerView or list.
 */
public final class StatisticsBinding implements ViewBinding {
    public final LinearLayout root;
    public final RecyclerView recyclerView;
    public final RecyclerView list;

    public StatisticsBinding(LinearLayout root, RecyclerView recyclerView, int kind) {
        this.root = root;
        this.recyclerView = recyclerView;
        // The same RecyclerView is stored under a second name, so setting an adapter through
        // either field affects both.
        this.list = recyclerView;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
