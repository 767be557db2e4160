package app.ui.competition

import kotlinx.coroutines.Job
import kotlinx.coroutines.joinAll
import net.calvovan.android.worldkorfball.ui.competition.CompetitionActivity

internal suspend fun CompetitionActivity.awaitCompetitionData(
        loadCompetitionJob: Job, loadMatchesJob: Job) {
    // The animation stops only once both jobs have finished, whatever their outcome.
    listOf(loadCompetitionJob, loadMatchesJob).joinAll()
    stopAnimation()
}
