/*
 * Loads the competition's match list on the IO dispatcher and hands the fixtures to the view
 * model, or shows a retry-or-cancel dialog when loading fails. forceRefresh passes through to
 * MatchRepository.getMatches, where it skips the cache read, and MatchListLoadCoroutine carries
 * that flag into a block for launch.
 */
package app.ui.competition

import android.app.AlertDialog
import app.data.match.DataLoadException
import app.ui.dialog.DismissClickListener
import app.ui.dialog.RetryClickListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import net.calvovan.android.worldkorfball.R
import net.calvovan.android.worldkorfball.ui.competition.CompetitionActivity

internal suspend fun CompetitionActivity.loadMatchList(forceRefresh: Boolean) {
    try {
        // getMatches does disk and network I/O, so it runs on Dispatchers.IO, and the list is
        // assigned back on the caller's context.
        val fixtures = withContext(Dispatchers.IO) { matchRepository.getMatches(competitionId, forceRefresh) }
        (viewModel.value as CompetitionViewModel).matches.value = fixtures
    } catch (e: DataLoadException) {
        showLoadError()
    }
}

private fun CompetitionActivity.showLoadError() {
    // Retry goes to RetryClickListener with this activity and cancel to DismissClickListener;
    // nothing is shown while finishing.
    if (!isFinishing) {
        AlertDialog.Builder(this)
                .setTitle(getText(R.string.no_internet_dialog_title))
                .setMessage(getText(R.string.no_internet_dialog_text))
                .setNeutralButton(R.string.button_retry, RetryClickListener(this))
                .setPositiveButton(getText(R.string.dialog_button_cancel), DismissClickListener())
                .create()
                .show()
    }
}

/**
 * Loads the competition's matches, as a block for launch.
 */
class MatchListLoadCoroutine(private val activity: CompetitionActivity, private val forceRefresh: Boolean) :
        suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = activity.loadMatchList(forceRefresh)
}
