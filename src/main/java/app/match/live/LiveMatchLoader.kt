/*
 * Loads match details on the IO dispatcher and can hold them back for a delay set in the
 * preferences, showing an hourglass icon during the wait. It then hands the details to the
 * activity's view model and redraws the UI. The class is a suspend function of a CoroutineScope,
 * so it can run directly as a coroutine body; invoke only calls load. On a DataLoadException it
 * stops the animation and, unless the activity is finishing, offers a retry dialog.
 */
package app.match.live

import android.app.AlertDialog
import app.data.match.DataLoadException
import app.ui.dialog.DismissClickListener
import app.ui.dialog.RetryClickListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import net.calvovan.android.worldkorfball.R
import net.calvovan.android.worldkorfball.ui.match.MatchActivity

internal class LiveMatchLoader(
    private val activity: MatchActivity,
    private val skipDelay: Boolean,
    private val refreshing: Boolean
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = load()

    suspend fun load() {
        try {
            val matchDetails = withContext(Dispatchers.IO) {
                activity.repository.getMatchDetails(activity.matchId, refreshing)
            }
            activity.stopAnimation()
            // The configured delay is stored in seconds.
            val delay = when {
                // skipDelay forces zero; otherwise a stored "5" gives 5 * 1000 = 5000 ms, and the
                // default "0" gives 0, which skips the waiting block.
                skipDelay -> 0L
                else -> activity.preferences.preferences
                    .getString("liveStatistics_delay", "0")!!
                    .toLong() * 1000
            }
            if (delay > 0) {
                // Show the hourglass while the live data is held back.
                activity.imageView
                    ?.setImageResource(R.drawable.ic_hourglass_empty_dg_24dp)
                // The flag stays true for the whole wait and is cleared only after the refresh
                // icon is restored.
                activity.animating = true
                delay(delay)
                activity.imageView
                    ?.setImageResource(R.drawable.ic_refresh_black_24dp)
                activity.animating = false
            }
            // Set before updateUi so the views read the new details.
            activity.getViewModel().statistics.value = matchDetails
            activity.updateUi()
        } catch (e: DataLoadException) {
            // Clears the animating flag too, so the refresh button takes taps again.
            activity.stopAnimation()
            // No dialog is built while the activity is finishing, so the failure is then dropped
            // without notice.
            if (!activity.isFinishing) {
                AlertDialog.Builder(activity)
                    .setTitle(activity.getText(R.string.errorOnLoadingData))
                    .setMessage(activity.getText(R.string.askForRetryLoadingData))
                    .setNeutralButton(
                        R.string.cancel,
                        DismissClickListener())
                    .setPositiveButton(
                        activity.getText(R.string.retry),
                        RetryClickListener(activity))
                    .create()
                    .show()
            }
        }
    }
}
