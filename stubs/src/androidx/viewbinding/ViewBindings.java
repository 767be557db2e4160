// Stand-in for androidx.databinding:viewbinding, which the registry does not serve: the one member the app calls.
package androidx.viewbinding;

import android.view.View;
import android.view.ViewGroup;

/** Looks up the views of a layout for the binding classes. */
public final class ViewBindings {
    private ViewBindings() {
    }

    /** Finds the view with the id among the children of the root, or null when the root holds none. */
    public static <T extends View> T findChildViewById(View rootView, int id) {
        if (!(rootView instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) rootView;
        for (int i = 0; i < group.getChildCount(); i++) {
            T view = group.getChildAt(i).findViewById(id);
            if (view != null) {
                return view;
            }
        }
        return null;
    }
}
