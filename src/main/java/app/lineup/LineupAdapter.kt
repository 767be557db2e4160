/*
 * Shows a team lineup as one flat list of three item kinds: Tag rows with a team name, HeaderItem
 * rows with a section title, and Player cards. getItemViewType turns each item's class into a
 * code, and onCreateViewHolder inflates the binding for that code. onBindViewHolder then casts the
 * holder's binding back by item class and fills it. Each player card also gets one row per
 * substitution and card, and these rows are rebuilt on every bind.
 */
package app.lineup

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.data.match.PlayerPictureLoader
import app.databinding.MatchTeamlineupPlayerCardBinding
import app.databinding.MatchTeamlineupTeamBinding
import app.databinding.MatchTeamlineupZoneBinding
import app.lineup.SectionItem as HeaderItem
import app.schedule.ClickListener
import app.ui.ScopedDelegate as ViewBindingDelegate
import app.util.EventRowBinding
import app.util.OrderComparator
import sport.model.Card
import sport.model.CardColor
import sport.model.Player
import sport.model.Substitution
import sport.model.SubstitutionDirection
import java.util.Collections

internal class LineupAdapter(
  data: ArrayList<Any>,
  val listener: StatisticsFragment,
  val playerService: PlayerPictureLoader,
) : RecyclerView.Adapter<ViewBindingDelegate>() {

  /**
   * A read-only view of the list passed in. Every callback reads it by position, so a change made
   * through the original list shows up here directly.
   */
  val data: List<Any> = data

  override fun getItemCount(): Int = data.size

  override fun getItemViewType(position: Int): Int {
    // Codes 0, 1 and 2 must match the branches of onCreateViewHolder, because onBindViewHolder
    // casts the binding by item class. Any other item class throws.
    return when (data[position]) {
      is Tag -> 0
      is HeaderItem -> 1
      is Player -> 2
      else -> throw IllegalStateException()
    }
  }

  override fun onBindViewHolder(holder: ViewBindingDelegate, position: Int) {
    val item = data[position]
    when (item) {
      is Tag -> (holder.binding as MatchTeamlineupTeamBinding).Name.text = item.name
      is HeaderItem -> (holder.binding as MatchTeamlineupZoneBinding).Name.text = item.title
      is Player -> {
        val binding = holder.binding as MatchTeamlineupPlayerCardBinding
        val player = item
        binding.root.setOnClickListener(ClickListener(this@LineupAdapter, player, 2))
        binding.Number.text = player.number
        binding.Name.text = player.name
        binding.score.text = player.score.toString()
        // The card takes taps and focus only when the loader would show a picture for this player.
        // The picture load is requested either way.
        val shouldShowPicture = playerService.shouldShowPicture(player)
        binding.root.isFocusable = shouldShowPicture
        binding.root.isClickable = shouldShowPicture
        playerService.loadPlayerPicture(binding.Photo, binding.PhotoOverlay, player)

        val inflater = LayoutInflater.from(binding.root.context)
        val events = ArrayList<Any>()
        events.addAll(player.substitutions)
        events.addAll(player.cards)
        // Substitutions and cards go into one list and are sorted by a single comparator, so both
        // kinds appear in one sequence instead of being grouped by kind.
        Collections.sort(events, OrderComparator(4))
        val eventContainer = binding.cards
        // Holders are recycled, so rows left from the player bound before must be removed before
        // this player's rows are added.
        eventContainer.removeAllViews()
        events.forEach { event ->
          when (event) {
            is Card -> {
              val card = EventRowBinding.inflate(inflater, eventContainer)
              // Any color other than YELLOW gets the red-card icon and label.
              val yellow = event.color == CardColor.YELLOW
              // drawable and string resources of the yellow and the red card
              card.icon.setImageResource(if (yellow) 2131230852 else 2131230851)
              card.label.text = eventContainer.context.getText(if (yellow) 2131820604 else 2131820603)
              card.minute.text = event.minute.toString()
              eventContainer.addView(card.root)
            }
            is Substitution -> {
              val substitution = EventRowBinding.inflate(inflater, eventContainer)
              // drawable resources for substitution in and out
              val image = if (event.direction == SubstitutionDirection.IN) 2131230962 else 2131230963
              substitution.icon.setImageResource(image)
              // The label is the name of the event's player, followed by the note in parentheses
              // only when there is one: a note "injury" gives "Name (injury)".
              substitution.label.text = StringBuilder().append(event.player.name).apply { event.note?.also { append(" (").append(it).append(")") } }
              substitution.minute.text = event.minute.toString()
              eventContainer.addView(substitution.root)
            }
          }
        }
      }
      else -> throw IllegalStateException()
    }
  }

  override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewBindingDelegate {
    val inflater = LayoutInflater.from(viewGroup.context)
    val binding = when (viewType) {
      // Each binding is inflated without attaching it to the parent, since RecyclerView attaches
      // item views itself.
      0 -> MatchTeamlineupTeamBinding.inflate(inflater, viewGroup, false)
      1 -> MatchTeamlineupZoneBinding.inflate(inflater, viewGroup, false)
      2 -> MatchTeamlineupPlayerCardBinding.inflate(inflater, viewGroup, false)
      else -> throw IllegalStateException()
    }
    return ViewBindingDelegate(binding)
  }
}
