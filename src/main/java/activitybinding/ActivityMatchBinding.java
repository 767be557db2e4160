/*
 * Gives the match screen a binding over two views, the frame and the refresh button, and returns
 * the frame from getRoot as the layout's root.
 */
package activitybinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import headerbinding.HeaderBinding;

/**
 * View binding of the match screen's layout: the root and the refresh button. The header has its
 * own binding, which the activity keeps.
 */
public final class ActivityMatchBinding implements ViewBinding {
    public final FrameLayout content;
    public final FloatingActionButton fab;

    /**
     * The header argument is not stored, so code that needs the header must hold its own
     * HeaderBinding.
     */
    public ActivityMatchBinding(FrameLayout content, FloatingActionButton fab, HeaderBinding header) {
        this.content = content;
        this.fab = fab;
    }

    @Override
    public View getRoot() {
        return content;
    }
}
