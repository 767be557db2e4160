/*
 * Loads the competition on the IO dispatcher and publishes it to the screen's view model, or shows
 * a dialog offering retry or cancel when loading fails. CompetitionLoadCoroutine wraps
 * loadCompetition as a block for launch.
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

internal suspend fun CompetitionActivity.loadCompetition() {
    try {
        // withContext runs the repository call off the calling thread and then resumes on the
        // caller's context, where the LiveData value is set.
        val competition = withContext(Dispatchers.IO) { repository.getCompetition(competitionId, false) }
        (viewModel.value as CompetitionViewModel).competitionLiveData.value = competition
    } catch (e: DataLoadException) {
        // Only DataLoadException is caught; the view model keeps its previous value.
        showLoadError()
    }
}

private fun CompetitionActivity.showLoadError() {
    // No dialog is built once the activity is finishing, because its window is going away.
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
 * Loads the competition, as a block for launch.
 */
class CompetitionLoadCoroutine(private val activity: CompetitionActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = activity.loadCompetition()
}
