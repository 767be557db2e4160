/*
 * Supplies per-position column spans to a GridLayoutManager, so item rows take one cell each and
 * every other row stretches across the grid. The kind number chooses the host whose items list is
 * read and which item class counts as a single-cell row.
 */
package app.schedule;

import sport.model.Fixture;
import sport.model.Player;
import sport.model.Tournament;

import androidx.recyclerview.widget.GridLayoutManager;

import app.lineup.StatisticsFragment;

import net.calvovan.android.worldkorfball.ui.competitionlist.CompetitionListActivity;

public final class HeaderSpanLookup extends GridLayoutManager.SpanSizeLookup {
    public final int kind;
    /**
     * Must be the host type that matches kind; each branch casts it and throws ClassCastException
     * otherwise.
     */
    public final Object target;
    public final int defaultSpan;

    public HeaderSpanLookup(int defaultSpan, int kind, Object target) {
        super();
        this.kind = kind;
        this.target = target;
        this.defaultSpan = defaultSpan;
    }

    // Regular items take one column, every other row (headers) spans the full width.
    @Override
    public final int getSpanSize(int position) {
        // Example with defaultSpan 3 for kind 0: a Fixture row returns 1, and a LocalDate header
        // row returns 3.
        switch (this.kind) {
            case 0:
                return ((MatchScheduleFragment) this.target).items.get(position) instanceof Fixture ? 1 : this.defaultSpan;
            case 1:
                return ((CompetitionListActivity) this.target).items.get(position) instanceof Tournament ? 1 : this.defaultSpan;
            default:
                return ((StatisticsFragment) this.target).items.get(position) instanceof Player ? 1 : this.defaultSpan;
        }
    }
}
