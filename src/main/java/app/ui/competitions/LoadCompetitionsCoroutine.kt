/*
 * Loads the competition list off the main thread, caches it and refreshes the activity's list, or
 * offers a retry dialog when loading fails. Only the fetch runs on Dispatchers.IO; caching, the
 * assignment to competitions and updateAdapter run on the caller's dispatcher.
 */
package app.ui.competitions

import android.app.AlertDialog
import app.data.match.DataLoadException
import app.ui.dialog.RetryClickListener as NeutralClickListener
import app.ui.dialog.DismissClickListener as PositiveClickListener
import kotlinx.coroutines.withContext
import net.calvovan.android.worldkorfball.R
import net.calvovan.android.worldkorfball.ui.competitionlist.CompetitionListActivity
import app.data.match.CompetitionListRepository
import kotlinx.coroutines.Dispatchers

class LoadCompetitionsCoroutine(private val activity: CompetitionListActivity) {
    suspend operator fun invoke() {
        try {
            activity.competitions = withContext(Dispatchers.IO) {
                fetchCompetitions(activity)
            }.also {
                // The cache is written before the list is assigned to the activity and before
                // updateAdapter runs.
                CompetitionListActivity.saveCache(activity, it)
            }
            activity.updateAdapter()
        } catch (e: DataLoadException) {
            // The dialog is skipped once the activity is closing.
            if (!activity.isFinishing) {
                AlertDialog.Builder(activity)
                    .setTitle(activity.getText(R.string.no_internet_refresh_title))
                    .setMessage(activity.getText(R.string.no_internet_refresh_text))
                    .setNeutralButton(
                        R.string.damn_retry_again,
                        NeutralClickListener(activity)
                    )
                    .setPositiveButton(activity.getText(R.string.gotcha), PositiveClickListener())
                    .create()
                    .show()
            }
        } finally {
            // This also runs when another exception or a cancellation leaves the call.
            activity.stopAnimation()
        }
    }
}

/**
 * Fetches the competition list through the app's repository; a failed load throws DataLoadException.
 */
private fun fetchCompetitions(activity: CompetitionListActivity) =
    (activity.component.competitionListRepositoryProvider.get() as CompetitionListRepository).getCompetitions()
