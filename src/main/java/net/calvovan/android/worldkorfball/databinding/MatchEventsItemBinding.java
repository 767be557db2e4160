/*
 * Finds the three views of a plain event row once, so the events list can fill each row from
 * fields.
 */
package net.calvovan.android.worldkorfball.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import net.calvovan.android.worldkorfball.R;

/**
 * View binding of a plain event row: minute, icon and comment.
 */
public final class MatchEventsItemBinding implements ViewBinding {
    public final View root;
    public final TextView minute;
    public final ImageView icon;
    public final TextView comment;

    private MatchEventsItemBinding(View root) {
        this.root = root;
        this.minute = root.findViewById(R.id.eventMinute);
        this.icon = root.findViewById(R.id.eventIcon);
        this.comment = root.findViewById(R.id.eventComment);
    }

    /**
     * Does no inflating: root must be the row layout, and a missing id leaves that field null
     * until it is used.
     */
    public static MatchEventsItemBinding bind(View root) {
        return new MatchEventsItemBinding(root);
    }

    @Override
    public View getRoot() {
        return root;
    }
}
