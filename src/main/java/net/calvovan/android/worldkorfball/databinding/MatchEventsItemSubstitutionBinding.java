/*
 * Finds the minute view and both player views of a substitution row once, for the events list.
 */
package net.calvovan.android.worldkorfball.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import net.calvovan.android.worldkorfball.R;

/**
 * View binding of a substitution row: minute, the player coming in and the player going out.
 */
public final class MatchEventsItemSubstitutionBinding implements ViewBinding {
    public final View root;
    public final TextView minute;
    public final TextView playerIn;
    public final TextView playerOut;

    /**
     * A missing id leaves its field null, which surfaces only when the list sets that text.
     */
    private MatchEventsItemSubstitutionBinding(View root) {
        this.root = root;
        this.minute = root.findViewById(R.id.eventSubstitutionMinute);
        this.playerIn = root.findViewById(R.id.eventPlayerIn);
        this.playerOut = root.findViewById(R.id.eventPlayerOut);
    }

    /**
     * root must already be this row's layout; nothing is inflated.
     */
    public static MatchEventsItemSubstitutionBinding bind(View root) {
        return new MatchEventsItemSubstitutionBinding(root);
    }

    @Override
    public View getRoot() {
        return root;
    }
}
