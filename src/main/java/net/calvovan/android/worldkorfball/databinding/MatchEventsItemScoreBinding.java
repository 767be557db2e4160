/*
 * Finds the nine views of a goal, card or missed-penalty row once, so the events list can set them
 * without repeated lookups.
 */
package net.calvovan.android.worldkorfball.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import net.calvovan.android.worldkorfball.R;

/**
 * View binding of a goal, card or missed-penalty row: minute, icon, team, player, description and score.
 */
public final class MatchEventsItemScoreBinding implements ViewBinding {
    public final View root;
    public final TextView minute;
    public final ImageView icon;
    public final TextView team;
    public final TextView playerNumber;
    public final TextView playerName;
    public final TextView description;
    public final TextView scoreHome;
    public final TextView scoreLabel;
    public final TextView scoreAway;

    /**
     * findViewById yields null for an id absent from the layout, and the error then shows only
     * when that field is set.
     */
    private MatchEventsItemScoreBinding(View root) {
        this.root = root;
        this.minute = root.findViewById(R.id.eventScoreMinute);
        this.icon = root.findViewById(R.id.eventScoreIcon);
        this.team = root.findViewById(R.id.eventTeam);
        this.playerNumber = root.findViewById(R.id.eventPlayerNumber);
        this.playerName = root.findViewById(R.id.eventPlayerName);
        this.description = root.findViewById(R.id.eventDescription);
        // The score is split into home, label and away views, so each side can be set on its own.
        this.scoreHome = root.findViewById(R.id.eventScoreHome);
        this.scoreLabel = root.findViewById(R.id.eventScoreLabel);
        this.scoreAway = root.findViewById(R.id.eventScoreAway);
    }

    /**
     * Does no inflating; root must already be this row's layout.
     */
    public static MatchEventsItemScoreBinding bind(View root) {
        return new MatchEventsItemScoreBinding(root);
    }

    @Override
    public View getRoot() {
        return root;
    }
}
