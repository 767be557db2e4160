/*
 * Retries a failed load from a dialog button by calling the reload method of whichever of three
 * screen types the held activity is.
 */
package app.ui.dialog;

import android.app.Activity;
import android.content.DialogInterface;

import net.calvovan.android.worldkorfball.ui.competition.CompetitionActivity;
import net.calvovan.android.worldkorfball.ui.competitionlist.CompetitionListActivity;
import net.calvovan.android.worldkorfball.ui.match.MatchActivity;

/**
 * The retry button of a load error dialog: loads the given screen again, as its reload button does.
 */
public final class RetryClickListener implements DialogInterface.OnClickListener {
    /**
     * The listener keeps a reference to the activity for as long as the dialog holds the listener.
     */
    public final Activity activity;

    public RetryClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The checks run in order and the first match wins; an activity of any other type makes
        // the click do nothing.
        if (activity instanceof CompetitionListActivity) {
            ((CompetitionListActivity) activity).loadCompetitions();
        } else if (activity instanceof CompetitionActivity) {
            ((CompetitionActivity) activity).reload(true);
        } else if (activity instanceof MatchActivity) {
            ((MatchActivity) activity).refresh(true, true);
        }
    }
}
