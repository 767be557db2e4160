/*
 * Finds the three child views of an inflated event row once, so callers can fill a row without
 * repeated lookups.
 */
package app.util;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import net.calvovan.android.worldkorfball.R;

/**
 * View binding of a card or substitution row on a line-up card: icon, label and minute.
 */
public final class EventRowBinding implements ViewBinding {
    public final View root;
    public final ImageView icon;
    public final TextView label;
    public final TextView minute;

    private EventRowBinding(View root) {
        this.root = root;
        // findViewById returns null if the layout lacks the id, and the failure then shows only
        // when that field is used.
        this.icon = root.findViewById(R.id.eventRowIcon);
        this.label = root.findViewById(R.id.eventRowLabel);
        this.minute = root.findViewById(R.id.eventRowMinute);
    }

    /**
     * The row is not attached to the parent; the caller adds it.
     */
    public static EventRowBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // Passing parent lets its layout parameters be applied, while attachToRoot false leaves
        // adding the row to the caller.
        return new EventRowBinding(inflater.inflate(R.layout.match_event_row, parent, false));
    }

    @Override
    public View getRoot() {
        return root;
    }
}
