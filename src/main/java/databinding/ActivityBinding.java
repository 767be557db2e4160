/*
 * One binding class for two screens, holding three views that the caller has already found.
 */
package databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * The views of a screen with three looked-up children: kind 1 About (contact row, licences,
 * version), kind 2 Competition (FAB, pager, tabs); the kind is not kept. Callers cast the views.
 */
public final class ActivityBinding implements ViewBinding {
    /**
     * The fields are typed only as View, so a caller casting one to a pager or button gets
     * ClassCastException if the views were passed in another order.
     */
    public final View root;
    public final View firstView;
    public final View secondView;
    public final View thirdView;

    public ActivityBinding(View root, View firstView, View secondView, View thirdView, int kind) {
        this.root = root;
        this.firstView = firstView;
        this.secondView = secondView;
        this.thirdView = thirdView;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
