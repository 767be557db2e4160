/*
 * Turns a list of match events into RecyclerView rows, using one of three row layouts per event
 * and filling it from the event's text. getItemViewType sorts each event by its info type. For
 * comments it tries, in order, the parser's missed-penalty and time-out parses and then its
 * end-of-match and half-time patterns. onCreateViewHolder maps that type to a layout and wraps the
 * layout's view binding in a ScopedDelegate. onBindViewHolder works out the type again, casts the
 * binding to match and fills it by matching the text against regexes, then styles the last row
 * apart from the rest.
 */
package app.match

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.data.match.EventKind
import app.data.match.EventParser
import app.ui.ScopedDelegate
import app.util.cleanText
import net.calvovan.android.worldkorfball.R
import net.calvovan.android.worldkorfball.databinding.MatchEventsItemBinding
import net.calvovan.android.worldkorfball.databinding.MatchEventsItemScoreBinding
import net.calvovan.android.worldkorfball.databinding.MatchEventsItemSubstitutionBinding
import sport.model.Event
import sport.model.EventType
import sport.model.TeamEntry
import java.util.regex.Pattern

/**
 * EventParser's parses are static, which Kotlin calls only on the class; these let the adapter call
 * them on its commentService.
 */
private fun EventParser.parseMissedPenalty(comment: String) = EventParser.parseMissedPenalty(comment)
private fun EventParser.parseTimeOut(comment: String) = EventParser.parseTimeOut(comment)

/**
 * The adapter reads events by position in getItemCount and the bind methods, so changes to that
 * list reach the screen only after the caller notifies the adapter; itemScale multiplies the row
 * heights set at the end of onBindViewHolder.
 */
class MatchEventsAdapter(
    private val commentService: EventParser,
    private val events: ArrayList<Event>,
    private val itemScale: Float
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        /**
         * Groups are team, player number, player name, shot type in parentheses, then the two
         * scores in brackets, e.g. "Team A - 12 John Doe (Near) [ 3 - 2 ]" gives "Team A", "12",
         * "John Doe", "Near", "3", "2".
         */
        private val scorePattern = Pattern.compile("(.*) - ([A-Za-z0-9]+) +(.*) \\((.*)\\) \\[ (\\d+) - (\\d+) ]")
        /**
         * Group 1 is the player coming in and group 2 the one going out; group 2 is greedy, so it
         * runs up to the last period in the text.
         */
        private val substitutionPattern = Pattern.compile("(.*) substituted (.*)\\..*")
        /**
         * E.g. "7 - John Doe has got red card." gives number "7", name "John Doe" and colour
         * "red"; the lazy name group stops at the first " has got".
         */
        private val cardPattern = Pattern.compile("([A-Za-z0-9]+) - (.*?) has got (yellow|red) card\\..*")

        /**
         * View-type ids must stay distinct, because RecyclerView pools holders by this value and
         * onCreateViewHolder picks the layout from it.
         */
        private const val EVENT_TYPE_SCORE = 1
        private const val EVENT_TYPE_CARD = 2
        private const val EVENT_TYPE_SUBSTITUTION = 3
        private const val EVENT_TYPE_PENALTY = 4
        private const val EVENT_TYPE_TIME_OUT = 5
        private const val EVENT_TYPE_HALF_TIME = 6
        private const val EVENT_TYPE_END_OF_GAME = 7
        private const val EVENT_TYPE_EMPTY = 8
    }

    // Both teams are read only when a card row is bound, to find which team a card's player number
    // belongs to; a null team is skipped.
    var homeTeam: TeamEntry? = null
    var awayTeam: TeamEntry? = null

    override fun getItemCount(): Int {
        return events.size
    }

    // Classification comes only from the event at this position; onBindViewHolder calls this
    // again, so the comment text is parsed once more at bind time.
    override fun getItemViewType(position: Int): Int {
        val event = events[position]
        return when (event.info) {
            EventType.CARD -> EVENT_TYPE_CARD
            EventType.SCORE -> EVENT_TYPE_SCORE
            EventType.SUBSTITUTION -> EVENT_TYPE_SUBSTITUTION
            // Events of a type the parser does not know carry no type
            null -> EVENT_TYPE_EMPTY
            EventType.COMMENT -> {
                // Classify the free-text comment
                val comment = event.text
                // Order sets precedence: a comment that parses as a missed penalty is a penalty
                // even if it would also parse as a time-out or match a later pattern.
                val kind = when {
                    commentService.parseMissedPenalty(comment) != null -> EventKind.PENALTY
                    commentService.parseTimeOut(comment) != null -> EventKind.TIME_OUT
                    EventParser.endOfMatchPattern.matcher(comment).matches() -> EventKind.END_OF_GAME
                    EventParser.halfTimePattern.matcher(comment).matches() -> EventKind.HALF_TIME
                    else -> null
                }
                when (kind) {
                    EventKind.TIME_OUT -> EVENT_TYPE_TIME_OUT
                    EventKind.HALF_TIME -> EVENT_TYPE_HALF_TIME
                    EventKind.PENALTY -> EVENT_TYPE_PENALTY
                    EventKind.END_OF_GAME -> EVENT_TYPE_END_OF_GAME
                    else -> EVENT_TYPE_EMPTY
                }
            }
            else -> throw IllegalStateException()
        }
    }

    // Each view type must get the same binding class that onBindViewHolder casts to for that type;
    // if the two groupings drift apart, binding throws ClassCastException.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            EVENT_TYPE_SCORE, EVENT_TYPE_CARD, EVENT_TYPE_PENALTY -> {
                val v = inflater.inflate(R.layout.match_events_item_score, parent, false)
                ScopedDelegate(MatchEventsItemScoreBinding.bind(v))
            }
            EVENT_TYPE_EMPTY, EVENT_TYPE_TIME_OUT, EVENT_TYPE_HALF_TIME, EVENT_TYPE_END_OF_GAME -> {
                val v = inflater.inflate(R.layout.match_events_item, parent, false)
                ScopedDelegate(MatchEventsItemBinding.bind(v))
            }
            EVENT_TYPE_SUBSTITUTION -> {
                val v = inflater.inflate(R.layout.match_events_item_substitution, parent, false)
                ScopedDelegate(MatchEventsItemSubstitutionBinding.bind(v))
            }
            else -> throw IllegalStateException()
        }
    }

    // Every branch writes each field it owns, either with parsed values or null, because a
    // recycled holder still shows the text of its previous event.
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val h = holder as ScopedDelegate
        val event = events[position]

        when (getItemViewType(position)) {
            EVENT_TYPE_TIME_OUT, EVENT_TYPE_EMPTY, EVENT_TYPE_HALF_TIME, EVENT_TYPE_END_OF_GAME -> {
                val type = getItemViewType(position)
                val binding = h.binding as MatchEventsItemBinding
                binding.minute.text = event.minute.toString()

                // Time-out, half-time and end-of-game rows get their own icon; an unclassified row
                // gets the help icon.
                binding.icon.setImageResource(
                    when (type) {
                        EVENT_TYPE_TIME_OUT -> R.drawable.ic_outline_timer_24
                        EVENT_TYPE_EMPTY -> R.drawable.ic_outline_help_24
                        EVENT_TYPE_END_OF_GAME -> R.drawable.ic_notification_sports
                        EVENT_TYPE_HALF_TIME -> R.drawable.ic_notification_hourglass_empty_24
                        else -> R.drawable.ic_outline_help_24
                    }
                )

                val context = binding.root.context
                val comment = event.text
                val penalty = commentService.parseMissedPenalty(comment)
                // Builds a small result map for the comment; only its "text" entry is read below.
                // A missed-penalty parse yields no "text", so such a row shows the raw comment.
                val result: Map<String, Any?> = if (penalty != null) {
                    val map = HashMap<String, Any?>()
                    map["team"] = penalty.team
                    map["number"] = penalty.number
                    map["player"] = penalty.player
                    map["score_type"] = context.getString(R.string.penalty)
                    map["_type"] = EventKind.PENALTY
                    map
                } else {
                    val timeOut = commentService.parseTimeOut(comment)
                    if (timeOut == null) {
                        val matcher = EventParser.endOfMatchPattern.matcher(comment)
                        if (matcher.matches()) {
                            // Group 3 is an optional remark; the trim drops spaces and control
                            // characters from both ends, and a null group leaves the remark out.
                            // The two earlier groups fill formatEndOfGame.
                            val remark = matcher.group(3)?.trim { it <= ' ' }
                            val builder = StringBuilder()
                            builder.append(context.getString(R.string.formatEndOfGame, matcher.group(1), matcher.group(2)))
                            if (remark != null) {
                                builder.append(' ')
                                builder.append(context.getString(R.string.formatRemark, remark))
                            }
                            builder.append('.')
                            val map = HashMap<String, Any?>()
                            map["type"] = R.drawable.ic_notification_sports
                            map["text"] = builder.toString()
                            map["_type"] = EventKind.END_OF_GAME
                            map
                        } else {
                            val halfTimeMatcher = EventParser.halfTimePattern.matcher(comment)
                            if (halfTimeMatcher.matches()) {
                                // The half-time text is built the same way as end of game: groups
                                // 1 and 2 fill formatHalfTime, a trimmed group 3 is added as a
                                // remark, and a period closes the sentence.
                                val remark = halfTimeMatcher.group(3)?.trim { it <= ' ' }
                                val builder = StringBuilder()
                                builder.append(context.getString(R.string.formatHalfTime, halfTimeMatcher.group(1), halfTimeMatcher.group(2)))
                                if (remark != null) {
                                    builder.append(' ')
                                    builder.append(context.getString(R.string.formatRemark, remark))
                                }
                                builder.append('.')
                                val map = HashMap<String, Any?>()
                                map["type"] = R.drawable.ic_notification_hourglass_empty_24
                                map["text"] = builder.toString()
                                map["_type"] = EventKind.HALF_TIME
                                map
                            } else {
                                emptyMap()
                            }
                        }
                    } else {
                        val map = HashMap<String, Any?>()
                        map["type"] = R.drawable.ic_outline_timer_24
                        val team = timeOut.team
                        val reason = timeOut.number
                        // The parsed time-out's number is passed as the reason; when it is null
                        // the shorter format with only the team is used.
                        val string = if (reason != null) {
                            context.getString(R.string.formatTimeOutWithReason, reason, team)
                        } else {
                            context.getString(R.string.formatTimeOut, team)
                        }
                        map["text"] = string
                        map["_type"] = EventKind.TIME_OUT
                        map
                    }
                }
                // When no parse produced a "text" entry, the event's own comment is shown
                // unchanged.
                val text = (result["text"] as String?) ?: comment
                binding.comment.text = text
            }
            EVENT_TYPE_CARD -> {
                val binding = h.binding as MatchEventsItemScoreBinding
                binding.minute.text = event.minute.toString()
                binding.icon.setImageResource(R.drawable.ic_playing_cards)

                // The generic card icon set above stays only when the text does not match; on a
                // match it is replaced by the red or yellow card icon.
                val matcher = cardPattern.matcher(event.text)
                if (matcher.matches()) {
                    val number = matcher.group(1)
                    // Collects the names of the teams that have a player with this number. The
                    // team is shown only when exactly one name results: e.g. number "7" on both
                    // rosters (with different names) or on neither leaves the team blank.
                    val teamNames = HashSet<String>()
                    homeTeam?.let { team ->
                        for (player in team.players) {
                            if (player.number == number) {
                                teamNames.add(team.name)
                            }
                        }
                    }
                    awayTeam?.let { team ->
                        for (player in team.players) {
                            if (player.number == number) {
                                teamNames.add(team.name)
                            }
                        }
                    }
                    binding.team.text = if (teamNames.size == 1) teamNames.iterator().next() else ""
                    binding.playerName.text = matcher.group(2)
                    binding.playerNumber.text = matcher.group(1)

                    // Any colour other than "red" can only be "yellow" here, since the pattern
                    // allows just those two.
                    val redCard = "red" == matcher.group(3)
                    binding.description.setText(
                        if (redCard) {
                            binding.icon.setImageResource(R.drawable.ic_playing_card_red)
                            R.string.eventRedCard
                        } else {
                            binding.icon.setImageResource(R.drawable.ic_playing_card_yellow)
                            R.string.eventYellowCard
                        }
                    )

                    // Cards carry no score, so the score fields are cleared so that a recycled
                    // score row's numbers don't show.
                    listOf(binding.scoreHome, binding.scoreAway, binding.scoreLabel).forEach { it.text = null }
                } else {
                    clearScoreTexts(binding)
                }
            }
            EVENT_TYPE_SCORE, EVENT_TYPE_PENALTY -> {
                val key = getItemViewType(position)
                val binding = h.binding as MatchEventsItemScoreBinding

                when (key) {
                    EVENT_TYPE_PENALTY -> {
                        // The type is penalty only when this same parse returned non-null in
                        // getItemViewType, so a result is expected; a null here would throw a
                        // NullPointerException.
                        val result = commentService.parseMissedPenalty(event.text)!!
                        binding.minute.text = event.minute.toString()
                        binding.icon.setImageResource(R.drawable.ic_outline_help_24)

                        binding.team.text = result.team
                        binding.playerName.text = result.player
                        binding.playerNumber.text = result.number
                        binding.description.setText(R.string.penalty)

                        listOf(binding.scoreHome, binding.scoreAway, binding.scoreLabel).forEach { it.text = null }
                    }
                    EVENT_TYPE_SCORE -> {
                        binding.minute.text = event.minute.toString()
                        binding.icon.setImageResource(R.drawable.ic_notification_sports_soccer)

                        val matcher = scorePattern.matcher(event.text)
                        if (matcher.matches()) {
                            binding.team.text = matcher.group(1)
                            binding.playerName.text = matcher.group(3)
                            binding.playerNumber.text = matcher.group(2)

                            val context = binding.root.context
                            val scoreType = matcher.group(4)
                            // Known shot types are swapped for string resources; any other shot
                            // type is shown as the raw text from the pattern.
                            val toastText = when(scoreType) {
                                "Medium" -> context.getText(R.string.shotMedium)
                                "Near" -> context.getText(R.string.shotNear)
                                "Penalty shot" -> context.getText(R.string.shotPenalty)
                                "Long" -> context.getText(R.string.shotLong)
                                "Free pass" -> context.getText(R.string.freePass)
                                "Running in shot" -> context.getText(R.string.shotRunning)
                                else -> scoreType
                            }
                            binding.description.text = toastText

                            // The two bracketed scores fill the home and away fields; the label
                            // text comes from eventHalfTimeShort.
                            binding.scoreHome.text = matcher.group(5)
                            binding.scoreAway.text = matcher.group(6)
                            binding.scoreLabel.text = context.getText(R.string.eventHalfTimeShort)
                        } else {
                            clearScoreTexts(binding)
                        }
                    }
                }
            }
            EVENT_TYPE_SUBSTITUTION -> {
                val binding = h.binding as MatchEventsItemSubstitutionBinding
                binding.minute.text = event.minute.toString()
                val matcher = substitutionPattern.matcher(event.text)
                if (matcher.matches()) {
                    // Both names pass through cleanText before display.
                    binding.playerIn.text = cleanText(matcher.group(1))
                    binding.playerOut.text =  cleanText(matcher.group(2))
                } else {
                    // A substitution text that doesn't match clears both names rather than leaving
                    // a recycled row's players.
                    binding.playerIn.text = null
                    binding.playerOut.text = null
                }
            }
            else -> throw IllegalStateException()
        }

        // The last row is position itemCount - 1; with no events nothing is bound.
        val size = itemCount - 1
        val v = h.itemView
        if (position == size) {
            v.setBackgroundResource(android.R.color.white)
            // Heights are scaled pixels: with itemScale 2.0 the last row gets 110 and every other
            // row 112. Both branches set background and height, so a recycled view never keeps
            // last-row styling.
            v.layoutParams.height = (55 * itemScale).toInt()
        } else {
            v.setBackgroundResource(R.drawable.bg_checkerboard_small)
            v.layoutParams.height = (56 * itemScale).toInt()
        }
        // Needed because the height was changed directly on layoutParams, which alone does not
        // trigger a new layout pass.
        v.requestLayout()
    }

    // Resets every text field of a score row when its event text fails to match, so no values from
    // a previously bound event remain; minute and icon are set by the caller.
    private fun clearScoreTexts(binding: MatchEventsItemScoreBinding) {
        binding.team.text = null
        binding.playerName.text = null
        binding.playerNumber.text = null
        binding.description.text = null
        binding.scoreHome.text = null
        binding.scoreAway.text = null
        binding.scoreLabel.text = null
    }
}
