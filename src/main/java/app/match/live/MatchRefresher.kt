/*
 * Waits the configured refresh interval, then asks the activity to refresh; as a suspend function
 * of a CoroutineScope it can run as a coroutine body.
 */
package app.match.live

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import net.calvovan.android.worldkorfball.ui.match.MatchActivity

internal class MatchRefresher(
    private val activity: MatchActivity
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = refresh()

    suspend fun refresh() {
        // The refresh interval is stored in seconds.
        val delay = activity.preferences.preferences
            .getString("lifeStatistics_refreshInterval", "30")!!
            .toLong() * 1000

        // With the default "30" this suspends for 30000 ms.
        delay(delay)

        activity.refresh(false, true)
    }
}
