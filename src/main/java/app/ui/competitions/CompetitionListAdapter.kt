/*
 * Feeds a RecyclerView with a flat list of Tournament rows and Int header rows. View type 0 marks
 * tournaments and type 1 marks headers, and that type decides how each holder is built and then
 * bound. Tournament cards show a start date or a date range, a flag image, a name and a location
 * text, while headers show the number as plain text. Any other element type throws
 * IllegalStateException.
 */
package app.ui.competitions

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.data.match.FlagResolver
import app.databinding.CompetitionsItemBinding
import app.databinding.SharedListHeaderBinding
import sport.model.Tournament
import app.ui.ScopedDelegate as BindingViewHolder
import app.schedule.ClickListener
import net.calvovan.android.worldkorfball.ui.competitionlist.CompetitionListActivity
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import net.calvovan.android.worldkorfball.R

class CompetitionListAdapter(
    items: ArrayList<Any>,
    private val flagService: FlagResolver,
    @JvmField val activity: CompetitionListActivity
) : RecyclerView.Adapter<BindingViewHolder>() {
    /**
     * This is the same ArrayList the caller passed, exposed read-only; the adapter never changes
     * it.
     */
    val items: List<Any> = items

    override fun getItemCount() = items.size

    /**
     * Types 0 and 1 must stay in step with the cases in onCreateViewHolder.
     */
    override fun getItemViewType(position: Int) = when (items[position]) {
        is Tournament -> 0
        is Int -> 1
        else -> throw IllegalStateException()
    }

    override fun onBindViewHolder(viewHolder: BindingViewHolder, position: Int) = when (items[position]) {
        is Tournament -> bindViewHolder(viewHolder.binding as CompetitionsItemBinding, items[position] as Tournament)
        is Int -> bindViewHolder(viewHolder.binding as SharedListHeaderBinding, items[position] as Int)
        else -> throw IllegalStateException()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            0 -> createViewHolder(inflater, parent)
            1 -> createHeaderViewHolder(inflater, parent)
            else -> throw IllegalStateException()
        }
    }

    /**
     * Built on the first tournament bind and reused for every later row.
     */
    private val dateFormatter by lazy { DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM) }
    /**
     * Inflates the card without attaching it, since RecyclerView attaches rows itself, then binds
     * each child by ID. The first child that can't be found throws, and the root must be a
     * CardView.
     */
    private fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup): BindingViewHolder {
        val view = inflater.inflate(R.layout.competitions_item, parent, false)
        val location = ViewBindings.findChildViewById<TextView>(view, 2131296275)
            ?: throw missingView(view, 2131296275)
        val date = ViewBindings.findChildViewById<TextView>(view, 2131296276)
            ?: throw missingView(view, 2131296276)
        val nation = ViewBindings.findChildViewById<ImageView>(view, 2131296280)
            ?: throw missingView(view, 2131296280)
        val name = ViewBindings.findChildViewById<TextView>(view, 2131296349)
            ?: throw missingView(view, 2131296349)
        return BindingViewHolder(CompetitionsItemBinding(view as CardView, location, date, nation, name))
    }

    // Reports the first child view that is missing from the inflated layout
    private fun missingView(view: View, id: Int) =
        NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

    private fun bindViewHolder(binding: CompetitionsItemBinding, item: Tournament) {
        val from = item.startDate
        val until = item.endDate
        val dateText = StringBuilder()
        dateText.append(dateFormatter.format(from))
        // A tournament with no end date shows only its start date; otherwise the two formatted
        // dates are joined by " - ".
        if (until != null) {
            dateText.append(" - ").append(dateFormatter.format(until))
        }
        binding.date.text = dateText.toString()
        binding.location.text = item.logoUrl
        binding.nation.setImageResource(flagService.resolveFlagResource(item.logoUrl, "flag_"))
        binding.name.text = item.name

        // A fresh listener per bind carries this adapter, the tournament and 1, so a recycled card
        // reports the tournament it now shows.
        binding.root.setOnClickListener(ClickListener(this, item, 1))
    }

    private fun createHeaderViewHolder(inflater: LayoutInflater, parent: ViewGroup) =
        BindingViewHolder(SharedListHeaderBinding.inflate(inflater, parent))

    private fun bindViewHolder(binding: SharedListHeaderBinding, item: Int) {
        // A header value of 12 shows as "12", since Int.toString adds no locale grouping.
        binding.headline.text = item.toString()
    }
}
