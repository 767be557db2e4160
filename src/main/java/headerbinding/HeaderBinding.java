/*
 * Finds the eight views of the match header once, grouped by side, for the screen that shows a
 * fixture's date, status, team names, scores and flags.
 */
package headerbinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import net.calvovan.android.worldkorfball.R;

/**
 * View binding of the match header: date, status, and each team's name, score and flag.
 */
public final class HeaderBinding implements ViewBinding {
    public final View root;
    public final TextView dateText;
    public final TextView statusText;
    public final TextView team1Name;
    public final TextView team1Score;
    public final ImageView team1Flag;
    public final TextView team2Name;
    public final TextView team2Score;
    public final ImageView team2Flag;

    /**
     * Each lookup returns null if the layout lacks that id, and such a field fails only when it is
     * used; the team1 and team2 fields each pair the name, score and flag of one side.
     */
    private HeaderBinding(View root) {
        this.root = root;
        dateText = root.findViewById(R.id.headerDate);
        statusText = root.findViewById(R.id.headerStatus);
        team1Name = root.findViewById(R.id.headerTeam1Name);
        team1Score = root.findViewById(R.id.headerTeam1Score);
        team1Flag = root.findViewById(R.id.headerTeam1Flag);
        team2Name = root.findViewById(R.id.headerTeam2Name);
        team2Score = root.findViewById(R.id.headerTeam2Score);
        team2Flag = root.findViewById(R.id.headerTeam2Flag);
    }

    /**
     * Does no inflating; root must already hold the header layout.
     */
    public static HeaderBinding bind(View root) {
        return new HeaderBinding(root);
    }

    @Override
    public View getRoot() {
        return root;
    }
}
