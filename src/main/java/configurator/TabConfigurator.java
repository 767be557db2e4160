/*
 * Labels a pager's tabs by position, chosen by kind, and must follow the page order of the adapter
 * that fills the same pager.
 */
package configurator;

import android.app.Activity;

import com.google.android.material.tabs.TabLayout;

import net.calvovan.android.worldkorfball.R;

/**
 * Sets the texts of the tabs: kind 1 the competition tabs, kind 3 the match tabs. The activity is
 * not needed.
 */
public final class TabConfigurator {
    public final int kind;

    public TabConfigurator(int kind, Activity activity) {
        this.kind = kind;
    }

    public void configureTab(TabLayout.Tab tab, int position) {
        switch (kind) {
            case 1:
                // Position 2 and above all read ranking, which matches the adapter's three
                // competition pages.
                tab.setText(position == 0 ? R.string.tab_schedule : position == 1 ? R.string.tab_pools : R.string.tab_ranking);
                break;
            case 3:
                // The match tabs, in the order of CompetitionPagerAdapter's match pages.
                tab.setText(position == 0 ? R.string.tab_lineups : position == 1 ? R.string.tab_events
                        : position == 2 ? R.string.tab_scorers : R.string.tab_team_statistics);
                break;
            default:
                // Any other kind leaves the tab without text.
                break;
        }
    }
}
