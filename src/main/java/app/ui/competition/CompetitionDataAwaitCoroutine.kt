/*
 * Lets the competition screen wait for both its competition load and its match list load before
 * stopping the loading animation; CompetitionDataAwaitCoroutine wraps awaitCompetitionData as a
 * block for launch.
 */
package app.ui.competition

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.joinAll
import net.calvovan.android.worldkorfball.ui.competition.CompetitionActivity

internal suspend fun CompetitionActivity.awaitCompetitionData(
        loadCompetitionJob: Job, loadMatchesJob: Job) {
    // joinAll returns once both jobs have completed for any reason, including failure or
    // cancellation.
    listOf(loadCompetitionJob, loadMatchesJob).joinAll()
    stopAnimation()
}

/**
 * Waits for both loads of the competition screen, as a block for launch.
 */
class CompetitionDataAwaitCoroutine(private val loadCompetitionJob: Job, private val loadMatchesJob: Job,
        private val activity: CompetitionActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = activity.awaitCompetitionData(loadCompetitionJob, loadMatchesJob)
}
