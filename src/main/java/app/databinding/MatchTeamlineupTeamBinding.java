/*
 * Inflates the team name row of the line-up list and keeps its single text view, which is found
 * once by id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import net.calvovan.android.worldkorfball.R;

/**
 * View binding of a team's name row in the line-up list.
 */
public final class MatchTeamlineupTeamBinding implements ViewBinding {
    public final View root;
    public final TextView Name;

    private MatchTeamlineupTeamBinding(View root) {
        this.root = root;
        this.Name = root.findViewById(R.id.lineupTeamName);
    }

    /**
     * When attachToParent is true, inflate returns the parent itself. root is then the parent, and
     * lineupTeamName is searched for across the parent's whole tree rather than just this row.
     */
    public static MatchTeamlineupTeamBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new MatchTeamlineupTeamBinding(inflater.inflate(R.layout.match_teamlineup_team, parent, attachToParent));
    }

    @Override
    public View getRoot() {
        return root;
    }
}
