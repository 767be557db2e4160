/*
 * Builds the fragments of a ViewPager2 for two screens, chosen once by the kind given at
 * construction. getItemCount and createFragment must agree: every position below the count has to
 * map to a fragment. TabConfigurator labels the same positions in the same order.
 */
package app.ui.competition;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.lineup.StatisticsFragment;
import app.match.LiveStatisticsFragment;
import app.match2.MatchStatisticsFragment;
import app.pools.PoolsFragment;
import app.ranking.RankingFragment;
import app.schedule.MatchScheduleFragment;
import app.teamstatistics.TeamStatisticsFragment;

/**
 * The pages of a tabbed screen: kind 0 the competition (schedule, pools, ranking), kind 1 the
 * match.
 */
public final class CompetitionPagerAdapter extends FragmentStateAdapter {
    /**
     * Fixed for the adapter's life; 0 or 1 give pages, and any other value gives none.
     */
    public final int kind;

    public CompetitionPagerAdapter(FragmentActivity activity, int kind) {
        super(activity);
        this.kind = kind;
    }

    @Override
    public int getItemCount() {
        switch (kind) {
            case 0:
                return 3;
            case 1:
                // The match pages: line-ups, events, scorers, team statistics.
                return 4;
            default:
                // An unknown kind shows no pages, so the pager never calls createFragment for it.
                return 0;
        }
    }

    @Override
    public Fragment createFragment(int position) {
        switch (kind) {
            case 0:
                if (position == 0) {
                    return new MatchScheduleFragment();
                }
                // Any position from 2 upward gives the ranking, and with a count of 3 only 0, 1
                // and 2 are ever asked for.
                return position == 1 ? new PoolsFragment() : new RankingFragment();
            case 1:
                // The match pages: line-ups, events, scorers, team statistics.
                switch (position) {
                    case 0:
                        return new StatisticsFragment();
                    case 1:
                        return new LiveStatisticsFragment();
                    case 2:
                        return new MatchStatisticsFragment();
                    case 3:
                        return new TeamStatisticsFragment();
                }
            // A match position past 3 matches no inner case and falls through to here, as does an
            // unknown kind; for example, kind 1 with position 4 throws "No page 4 of kind 1".
            default:
                throw new IllegalArgumentException("No page " + position + " of kind " + kind);
        }
    }
}
