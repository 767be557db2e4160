package app.match.live

import android.app.AlertDialog
import app.data.match.DataLoadException
import app.dialog.NeutralListener
import app.dialog.PositiveListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import net.calvovan.android.worldkorfball.R
import net.calvovan.android.worldkorfball.ui.match.MatchActivity

internal class LiveMatchLoader(
    private val activity: MatchActivity,
    private val skipDelay: Boolean,
    private val refreshing: Boolean
) {
    suspend fun load() {
        try {
            // Only the fetch runs on the IO dispatcher; the view updates below stay on the
            // caller's context.
            val matchDetails = withContext(Dispatchers.IO) {
                activity.matchService.getMatchDetails(activity.matchReference, refreshing)
            }
            activity.stopAnimation()
            // The configured delay is stored in seconds.
            val delay = when {
                // A skipped delay publishes the fetched details at once.
                skipDelay -> 0L
                else -> activity.settingsService.preferences
                    .getString("liveStatistics_delay", "0")!!
                    .toLong() * 1000
            }
            if (delay > 0) {
                // Show the hourglass while the live data is held back.
                activity.imageView
                    ?.setImageResource(R.drawable.ic_hourglass_empty_dg_24dp)
                activity.animating = true
                // The fetched details are held back until this wait ends.
                delay(delay)
                activity.imageView
                    ?.setImageResource(R.drawable.ic_refresh_black_24dp)
                activity.animating = false
            }
            // Set before updateViews so the views read the new details.
            activity.viewModel().matchDetails.value = matchDetails
            activity.updateViews()
        } catch (e: DataLoadException) {
            // A finishing activity gets no retry dialog.
            if (!activity.isFinishing) {
                AlertDialog.Builder(activity)
                    .setTitle(activity.getText(R.string.errorOnLoadingData))
                    .setMessage(activity.getText(R.string.askForRetryLoadingData))
                    .setNeutralButton(
                        R.string.cancel,
                        NeutralListener(activity))
                    .setPositiveButton(
                        activity.getText(R.string.retry),
                        PositiveListener())
                    .create()
                    .show()
            }
        }
    }
}
