/*
 * Maps every kind of adapter change to one full tab rebuild through the mediator.
 */
package app.tablayout;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Rebuilds the mediator's tabs whenever the pager's adapter changes. The kind carries nothing.
 */
public final class AdapterObserver extends RecyclerView.AdapterDataObserver {
    public final TabLayoutMediator mediator;

    public AdapterObserver(int kind, TabLayoutMediator mediator) {
        this.mediator = mediator;
    }

    @Override
    public void onChanged() {
        mediator.populateTabs();
    }

    @Override
    public void onItemRangeChanged(int positionStart, int itemCount) {
        // Range changes, insertions, removals and moves all rebuild every tab rather than only the
        // affected positions, so the tab count and order always follow the adapter.
        mediator.populateTabs();
    }

    @Override
    public void onItemRangeInserted(int positionStart, int itemCount) {
        mediator.populateTabs();
    }

    @Override
    public void onItemRangeRemoved(int positionStart, int itemCount) {
        mediator.populateTabs();
    }

    @Override
    public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
        mediator.populateTabs();
    }
}
