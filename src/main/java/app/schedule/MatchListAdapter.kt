/*
 * Feeds a RecyclerView with one flat list that mixes Fixture rows and LocalDate day headers.
 * getItemViewType gives fixtures type 1 and headers type 2. onCreateViewHolder uses that type to
 * build the matching binding, and onBindViewHolder fills it. Fixture cards show a local start
 * time, an optional time in the device zone, a status icon, and either two teams with flags and
 * scores or the venue. Headers show the full localized date. Any other element type makes each of
 * these callbacks throw IllegalStateException.
 */
package app.schedule

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.data.match.FlagResolver
import app.databinding.CompetitionMatchesItemBinding
import app.databinding.SharedListHeaderBinding
import sport.model.Fixture
import sport.model.MatchStatus
import app.ui.ScopedDelegate as BindingViewHolder
import java.time.LocalDate
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import java.time.format.TextStyle
import java.util.Locale
import net.calvovan.android.worldkorfball.R

class MatchListAdapter(
    items: ArrayList<Any>,
    val flagService: FlagResolver,
    @JvmField val fragment: MatchScheduleFragment
) : RecyclerView.Adapter<BindingViewHolder>() {
    /**
     * This is the same ArrayList the caller passed, seen read-only, so it must already hold
     * headers and fixtures in display order.
     */
    val items: List<Any> = items

    /**
     * Each formatter is built on its first use and then reused for every row; the time formatter
     * serves both the main time and the device-zone time.
     */
    private val matchDateFormatter by lazy { DateTimeFormatter.ofLocalizedTime(FormatStyle.SHORT) }
    private val headerDateFormatter by lazy { DateTimeFormatter.ofLocalizedDate(FormatStyle.FULL) }

    override fun getItemCount() = items.size

    /**
     * Types 1 and 2 must stay in step with the cases in onCreateViewHolder.
     */
    override fun getItemViewType(position: Int) = when (items[position]) {
        is Fixture -> 1
        is LocalDate -> 2
        else -> throw IllegalStateException()
    }

    /**
     * The binding casts hold because RecyclerView only hands this method a holder created for the
     * same position's view type.
     */
    override fun onBindViewHolder(viewHolder: BindingViewHolder, position: Int) = when (items[position]) {
        is Fixture -> bindViewHolder(viewHolder.binding as CompetitionMatchesItemBinding, items[position] as Fixture)
        is LocalDate -> bindViewHolder(viewHolder.binding as SharedListHeaderBinding, items[position] as LocalDate)
        else -> throw IllegalStateException()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            1 -> createFixtureViewHolder(inflater, parent)
            2 -> createHeaderViewHolder(inflater, parent)
            else -> throw IllegalStateException()
        }
    }

    /**
     * Inflates the card without attaching it, since RecyclerView attaches rows itself, then binds
     * each child by ID. The first lookup that finds nothing throws, and the root must be a
     * CardView for the cast to succeed.
     */
    private fun createFixtureViewHolder(inflater: LayoutInflater, parent: ViewGroup): BindingViewHolder {
        val view = inflater.inflate(R.layout.competition_matches_item, parent, false)
        val flag1 = ViewBindings.findChildViewById<ImageView>(view, 2131296281)
            ?: throw missingView(view, 2131296281)
        val flag2 = ViewBindings.findChildViewById<ImageView>(view, 2131296282)
            ?: throw missingView(view, 2131296282)
        val dateInOtherTimezone = ViewBindings.findChildViewById<TextView>(view, 2131296300)
            ?: throw missingView(view, 2131296300)
        val score1 = ViewBindings.findChildViewById<TextView>(view, 2131296329)
            ?: throw missingView(view, 2131296329)
        val score2 = ViewBindings.findChildViewById<TextView>(view, 2131296330)
            ?: throw missingView(view, 2131296330)
        val matchState = ViewBindings.findChildViewById<ImageView>(view, 2131296338)
            ?: throw missingView(view, 2131296338)
        val name1 = ViewBindings.findChildViewById<TextView>(view, 2131296343)
            ?: throw missingView(view, 2131296343)
        val name2 = ViewBindings.findChildViewById<TextView>(view, 2131296344)
            ?: throw missingView(view, 2131296344)
        val date = ViewBindings.findChildViewById<TextView>(view, 2131296348)
            ?: throw missingView(view, 2131296348)
        return BindingViewHolder(
            CompetitionMatchesItemBinding(
                view as CardView, flag1, flag2, dateInOtherTimezone, score1, score2,
                matchState, name1, name2, date
            )
        )
    }

    // Reports the first child view that is missing from the inflated layout
    private fun missingView(view: View, id: Int) =
        NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

    /**
     * Every view is assigned in every branch, because holders are recycled and a view left
     * untouched would keep the previous fixture's content.
     */
    private fun bindViewHolder(binding: CompetitionMatchesItemBinding, item: Fixture) {
        binding.date.text = matchDateFormatter.format(item.startTime)
        // Stays empty without a zoned start, when the match zone is the device zone, or when both
        // sides show the same offset. Otherwise it shows the start converted to the device
        // zone plus that zone's short name in brackets.
        val dateInOtherTimezone = item.zonedStart?.run {
            // Example: a match at 20:00 in a zone at +02:00, seen on a device at +01:00, converts
            // to 19:00 and shows as "(19:00" plus the short zone name and ")" in a 24-hour locale.
            if (zone == ZoneId.systemDefault()) ""
            else {
                val zoned = withZoneSameInstant(ZoneId.systemDefault())
                // Offsets are compared at the match instant, so two different zones give an empty
                // string on dates when their offsets agree.
                if (zoned.offset == offset) ""
                else {
                    val displayName = zoned.zone.getDisplayName(TextStyle.SHORT, Locale.getDefault())
                    "(${matchDateFormatter.format(zoned)} $displayName)"
                }
            }
        } ?: ""
        binding.dateInOtherTimezone.text = dateInOtherTimezone
        // Only in-play and finished matches get an icon; resource 0 clears the image so a recycled
        // card drops its old icon.
        val matchStatusIcon = when (item.status) {
            MatchStatus.NOW_PLAYING -> R.drawable.ic_schedule_match_in_play
            MatchStatus.FINISHED -> R.drawable.ic_schedule_match_finished
            else -> 0
        }
        binding.matchState.setImageResource(matchStatusIcon)

        val team1 = item.team1
        val team2 = item.team2
        val flag1 = binding.flag1
        val flag2 = binding.flag2
        val name1 = binding.name1
        val name2 = binding.name2
        val score1 = binding.score1
        val score2 = binding.score2
        // If either team is missing, the card shows the same generic icon on both sides and puts
        // the venue in the first name slot.
        if (team1 != null && team2 != null) {
            flag1.setImageResource(flagService.resolveFlagResource(team1.countryCode, "flag_"))
            flag2.setImageResource(flagService.resolveFlagResource(team2.countryCode, "flag_"))

            name1.text = team1.name
            name2.text = team2.name

            // Any other status, such as a match not yet begun, shows blank scores instead of the
            // stored values.
            if (item.status == MatchStatus.NOW_PLAYING || item.status == MatchStatus.FINISHED) {
                score1.text = team1.score.toString()
                score2.text = team2.score.toString()
            } else {
                score1.text = ""
                score2.text = ""
            }
        } else {
            flag1.setImageResource(R.drawable.round_translate_black_24dp)
            flag2.setImageResource(R.drawable.round_translate_black_24dp)
            name1.text = item.venue
            name2.text = ""
            score1.text = ""
            score2.text = ""
        }

        // A fresh listener is attached on every bind with this adapter, the fixture and 0, so a
        // recycled card reports the fixture it now shows.
        binding.root.setOnClickListener(ClickListener(this, item, 0))
    }

    private fun createHeaderViewHolder(inflater: LayoutInflater, parent: ViewGroup) =
        BindingViewHolder(SharedListHeaderBinding.inflate(inflater, parent))

    private fun bindViewHolder(binding: SharedListHeaderBinding, item: LocalDate) {
        binding.headline.text = headerDateFormatter.format(item)
    }
}
