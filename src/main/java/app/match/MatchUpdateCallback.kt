/*
 * Takes each MatchStatistics update and writes it into one of four screens, chosen by the id given
 * at construction: the live event feed, the lineup, the team totals, or the scorer list, where any
 * id other than 0, 1 or 2 picks the scorer list. The receiver is cast to the fragment type for
 * that id, so a mismatched id and receiver makes the cast throw. For the three list screens the
 * new items are diffed against the fragment's current list. That list is then cleared and refilled
 * in place, and the diff is dispatched to the fragment's adapter last.
 */
package app.match

import android.content.Context.VIBRATOR_SERVICE
import android.media.AudioAttributes
import android.media.AudioAttributes.USAGE_NOTIFICATION
import android.media.RingtoneManager
import android.os.Build.VERSION.SDK_INT
import android.os.Build.VERSION_CODES.M
import android.os.Build.VERSION_CODES.O
import android.os.Build.VERSION_CODES.S
import android.os.Build.VERSION_CODES.TIRAMISU
import android.os.Vibrator
import android.os.VibratorManager
import android.view.View
import androidx.recyclerview.widget.DiffUtil
import app.lineup.StatisticsFragment
import app.lineup.Tag
import app.match2.MatchStatisticsFragment
import app.schedule.DiffCallback
import app.teamstatistics.TeamStatisticsFragment
import app.util.OrderComparator
import sport.model.MatchStatistics
import sport.model.MatchStatus
import sport.model.Player
import vibration.VibrationAttributesFactory
import viewModel.VibrationPatterns
import java.util.TreeSet

// Forwards a match update to the screen selected by id.
internal class MatchUpdateCallback(val id: Int, val receiver: Any) : (MatchStatistics) -> Unit {

  /**
   * The shape of a compiled function reference, as the fragments call it: the arity, the receiver,
   * the owner class, the name and the signature of the referenced method, then the kind. Only the
   * receiver and the kind are kept.
   */
  constructor(arity: Int, receiver: Any, owner: Class<*>, name: String, signature: String, id: Int) : this(id, receiver)

  override fun invoke(match: MatchStatistics) {
    when (id) {
      0 -> {
        val fragment = receiver as LiveStatisticsFragment
        val events = match.events
        // The adapter's team fields are set before the diff is dispatched, so they are already
        // current when the adapter is notified.
        val adapter = fragment.adapter.value.apply {
          homeTeam = match.team1
          awayTeam = match.team2
        }
        // oldList is the same object as fragment.items. The diff and the old size must therefore
        // be taken before the clear, or they would see the new events.
        val oldList = fragment.items
        val size = oldList.size
        val diff = DiffUtil.calculateDiff(DiffCallback(oldList, events, 3))
        fragment.items.clear()
        fragment.items.addAll(events)

        // This is checked before dispatch, so it reflects where the user was, not the layout after
        // the change. Only a view already at the top is brought back to position zero, and only
        // while the match is playing.
        val wasAtTop = !fragment.binding.recyclerView.canScrollVertically(-1)

        diff.dispatchUpdatesTo(adapter)
        if (wasAtTop && match.status == MatchStatus.NOW_PLAYING) {
          fragment.binding.recyclerView.scrollToPosition(0)
        }
        // Alerts need a change in the event count, so 5 events becoming 6 alerts, while 5 becoming
        // 5 with one event edited does not. The first update never alerts, because initialized is
        // set only at the end of this branch.
        if (fragment.initialized && fragment.items.size != size) {
          val context = fragment.context
          if (context != null) {
            // When never set, sound defaults to off and vibration to on. Sound plays only if both
            // a default notification URI and a ringtone for it are found.
            if (fragment.settingsService.preferences.getBoolean("liveStatistics_notification", false)) {
              val notification = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
              val ringtone = RingtoneManager.getRingtone(context.applicationContext, notification)
              if (notification != null && ringtone != null) {
                ringtone.play()
              }
            }
            if (fragment.settingsService.preferences.getBoolean("liveStatistics_vibrate", true)) {
              // The vibrator is looked up by API level: by service name before M, by typed service
              // before S, and as VibratorManager's default vibrator from S on.
              val vibrator = when {
                SDK_INT < M -> context.getSystemService(VIBRATOR_SERVICE) as Vibrator
                SDK_INT < S -> context.getSystemService(Vibrator::class.java)!!
                else -> context.getSystemService(VibratorManager::class.java)!!.defaultVibrator
              }
              when {
                // Before O a fixed 300 ms vibration is used. Later levels play the
                // VibrationPatterns pattern, marked as a notification through audio attributes
                // before TIRAMISU and through vibration attributes from then on.
                SDK_INT < O -> vibrator.vibrate(300)
                SDK_INT < TIRAMISU -> vibrator.vibrate(
                  VibrationPatterns.pattern(),
                  AudioAttributes.Builder().setUsage(USAGE_NOTIFICATION).build(),
                )
                else -> vibrator.vibrate(VibrationPatterns.pattern(), VibrationAttributesFactory.create())
              }
            }
          }
        }
        fragment.initialized = true
      }
      1 -> {
        val fragment = receiver as StatisticsFragment
        val team1 = match.team1
        val team2 = match.team2
        // The match total, for example 12 plus 9 giving 21, is passed unchanged for both teams.
        val totalScore = team1.score + team2.score
        val lineup = ArrayList<Any>()
        lineup.add(Tag(team1.name))
        // The TreeSet orders players by the comparator and keeps only one of any players it ranks
        // equal.
        val players1 = TreeSet<Player>(OrderComparator(3))
        players1.addAll(team1.players)
        // Sections are appended in order: team 1's Tag and records, then team 2's Tag and records.
        fragment.addRecordsWithHeadlines(lineup, players1, match.status, totalScore, match.scoringRules)
        lineup.add(Tag(team2.name))
        val players2 = TreeSet<Player>(OrderComparator(3))
        players2.addAll(team2.players)
        fragment.addRecordsWithHeadlines(lineup, players2, match.status, totalScore, match.scoringRules)
        val oldList = fragment.items
        val diff = DiffUtil.calculateDiff(DiffCallback(oldList, lineup))
        oldList.clear()
        oldList.addAll(lineup)
        diff.dispatchUpdatesTo(fragment.adapter.value)
      }
      2 -> {
        val fragment = receiver as TeamStatisticsFragment
        val binding = fragment.binding
        // The block is hidden while the match has no events, but every field below is still
        // filled, so it is current once it shows.
        binding.contentLayout.visibility = if (match.events.isEmpty()) View.GONE else View.VISIBLE

        // Each team's figures come from that team together with the whole match, and are written
        // to the matching home or away views.
        val homeStats = fragment.teamStatisticsService.calculateTeamStatistics(match.team1, match)
        binding.homeGoals.text = homeStats.totalScore.toString()
        binding.homeMenGoals.text = homeStats.maleScore.toString()
        binding.homeWomenGoals.text = homeStats.femaleScore.toString()
        binding.homeYellowCards.text = homeStats.yellowCards.toString()
        binding.homeRedCards.text = homeStats.redCards.toString()
        // Goals by shot type
        binding.homeLongShots.text = homeStats.longShots.toString()
        binding.homeMediumShots.text = homeStats.mediumShots.toString()
        binding.homeNearShots.text = homeStats.nearShots.toString()
        binding.homeRunningIns.text = homeStats.runningIns.toString()
        binding.homeFreePasses.text = homeStats.freePasses.toString()
        // This shows as "made / total", for example "5 / 8".
        // Penalties: a missed one counts towards the total.
        binding.homePenalties.text = "${homeStats.penalties} / ${homeStats.penalties + homeStats.missedPenalties}"
        binding.homeTimeouts.text = homeStats.timeOuts.toString()
        binding.homeSubstitutions.text = homeStats.substitutionsIn.toString()

        val awayStats = fragment.teamStatisticsService.calculateTeamStatistics(match.team2, match)
        binding.awayGoals.text = awayStats.totalScore.toString()
        binding.awayMenGoals.text = awayStats.maleScore.toString()
        binding.awayWomenGoals.text = awayStats.femaleScore.toString()
        binding.awayYellowCards.text = awayStats.yellowCards.toString()
        binding.awayRedCards.text = awayStats.redCards.toString()
        binding.awayLongShots.text = awayStats.longShots.toString()
        binding.awayMediumShots.text = awayStats.mediumShots.toString()
        binding.awayNearShots.text = awayStats.nearShots.toString()
        binding.awayRunningIns.text = awayStats.runningIns.toString()
        binding.awayFreePasses.text = awayStats.freePasses.toString()
        binding.awayPenalties.text = "${awayStats.penalties} / ${awayStats.penalties + awayStats.missedPenalties}"
        binding.awayTimeouts.text = awayStats.timeOuts.toString()
        binding.awaySubstitutions.text = awayStats.substitutionsIn.toString()
      }
      else -> {
        // Only players with a score above zero are listed, and team 1's players come first.
        // sortedWith is stable, so players the comparator ranks equal keep that team order.
        val fragment = receiver as MatchStatisticsFragment
        val items = (match.team1.players + match.team2.players)
          .filter { it.score > 0 }
          .sortedWith(OrderComparator(2))
        val oldList = fragment.statisticsList
        // The same order applies here: diff first, then clear and refill the fragment's list, then
        // dispatch to the adapter from adapterProvider.
        val diff = DiffUtil.calculateDiff(DiffCallback(oldList, items, 6))
        oldList.clear()
        oldList.addAll(items)
        diff.dispatchUpdatesTo(fragment.adapterProvider.value)
      }
    }
  }
}
