package activitybinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import headerbinding.HeaderBinding;

/**
 * View binding of the match screen's layout: the root, the refresh button and the header.
 */
public final class ActivityMatchBinding implements ViewBinding {
    public final FrameLayout content;
    public final FloatingActionButton fab;
    public final HeaderBinding header;

    public ActivityMatchBinding(FrameLayout content, FloatingActionButton fab, HeaderBinding header) {
        this.content = content;
        this.fab = fab;
        this.header = header;
    }

    @Override
    public View getRoot() {
        return content;
    }
}
