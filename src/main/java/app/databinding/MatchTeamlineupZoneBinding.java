/*
 * Inflates the headline row that names a group of players in the line-up list, and looks up its
 * one text view once.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import net.calvovan.android.worldkorfball.R;

/**
 * View binding of a headline row (a group of players) in the line-up list.
 */
public final class MatchTeamlineupZoneBinding implements ViewBinding {
    public final View root;
    public final TextView Name;

    private MatchTeamlineupZoneBinding(View root) {
        this.root = root;
        this.Name = root.findViewById(R.id.lineupZoneName);
    }

    /**
     * Follows the same pattern as the team row: when attachToParent is true, root becomes the
     * parent that inflate returns, not the headline row, and the name is searched for in that
     * tree.
     */
    public static MatchTeamlineupZoneBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new MatchTeamlineupZoneBinding(inflater.inflate(R.layout.match_teamlineup_zone, parent, attachToParent));
    }

    @Override
    public View getRoot() {
        return root;
    }
}
