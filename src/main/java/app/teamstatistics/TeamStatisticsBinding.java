/*
 * Inflates the team statistics layout and looks up every statistic cell once, so the tab can fill
 * the values without searching the view tree again. Each statistic has a home and an away
 * TextView. They are found by ids built as teamStatistics, then the side, then the statistic. The
 * fields are final and are set only in the private constructor, so a binding always reflects the
 * tree it was inflated with.
 */
package app.teamstatistics;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import net.calvovan.android.worldkorfball.R;

/**
 * View binding of the team statistics tab: for the home and the away team, the goals (all, by
 * men, by women, by shot type), cards, penalties scored / taken, time-outs and substitutions.
 */
public final class TeamStatisticsBinding implements ViewBinding {
    public final View root;
    /**
     * The only view looked up that is not a TextView. The generic findViewById casts on
     * assignment, so the teamStatisticsContent element must be a LinearLayout.
     */
    public final LinearLayout contentLayout;
    /**
     * Each home field is followed by the away field of the same statistic, from goals down to
     * substitutions, so code filling them can treat the fields as pairs.
     */
    public final TextView homeGoals;
    public final TextView awayGoals;
    public final TextView homeMenGoals;
    public final TextView awayMenGoals;
    public final TextView homeWomenGoals;
    public final TextView awayWomenGoals;
    public final TextView homeYellowCards;
    public final TextView awayYellowCards;
    public final TextView homeRedCards;
    public final TextView awayRedCards;
    public final TextView homeLongShots;
    public final TextView awayLongShots;
    public final TextView homeMediumShots;
    public final TextView awayMediumShots;
    public final TextView homeNearShots;
    public final TextView awayNearShots;
    public final TextView homeRunningIns;
    public final TextView awayRunningIns;
    public final TextView homeFreePasses;
    public final TextView awayFreePasses;
    public final TextView homePenalties;
    public final TextView awayPenalties;
    public final TextView homeTimeouts;
    public final TextView awayTimeouts;
    public final TextView homeSubstitutions;
    public final TextView awaySubstitutions;

    /**
     * Every lookup uses a teamStatistics id in match_team_statistics. findViewById returns null
     * for an id the inflated tree lacks, so a renamed or removed id leaves that field null, with
     * no error until it is used.
     */
    private TeamStatisticsBinding(View root) {
        this.root = root;
        this.contentLayout = root.findViewById(R.id.teamStatisticsContent);
        this.homeGoals = root.findViewById(R.id.teamStatisticsHomeGoals);
        this.awayGoals = root.findViewById(R.id.teamStatisticsAwayGoals);
        this.homeMenGoals = root.findViewById(R.id.teamStatisticsHomeMenGoals);
        this.awayMenGoals = root.findViewById(R.id.teamStatisticsAwayMenGoals);
        this.homeWomenGoals = root.findViewById(R.id.teamStatisticsHomeWomenGoals);
        this.awayWomenGoals = root.findViewById(R.id.teamStatisticsAwayWomenGoals);
        this.homeYellowCards = root.findViewById(R.id.teamStatisticsHomeYellowCards);
        this.awayYellowCards = root.findViewById(R.id.teamStatisticsAwayYellowCards);
        this.homeRedCards = root.findViewById(R.id.teamStatisticsHomeRedCards);
        this.awayRedCards = root.findViewById(R.id.teamStatisticsAwayRedCards);
        this.homeLongShots = root.findViewById(R.id.teamStatisticsHomeLongShots);
        this.awayLongShots = root.findViewById(R.id.teamStatisticsAwayLongShots);
        this.homeMediumShots = root.findViewById(R.id.teamStatisticsHomeMediumShots);
        this.awayMediumShots = root.findViewById(R.id.teamStatisticsAwayMediumShots);
        this.homeNearShots = root.findViewById(R.id.teamStatisticsHomeNearShots);
        this.awayNearShots = root.findViewById(R.id.teamStatisticsAwayNearShots);
        this.homeRunningIns = root.findViewById(R.id.teamStatisticsHomeRunningIns);
        this.awayRunningIns = root.findViewById(R.id.teamStatisticsAwayRunningIns);
        this.homeFreePasses = root.findViewById(R.id.teamStatisticsHomeFreePasses);
        this.awayFreePasses = root.findViewById(R.id.teamStatisticsAwayFreePasses);
        this.homePenalties = root.findViewById(R.id.teamStatisticsHomePenalties);
        this.awayPenalties = root.findViewById(R.id.teamStatisticsAwayPenalties);
        this.homeTimeouts = root.findViewById(R.id.teamStatisticsHomeTimeouts);
        this.awayTimeouts = root.findViewById(R.id.teamStatisticsAwayTimeouts);
        this.homeSubstitutions = root.findViewById(R.id.teamStatisticsHomeSubstitutions);
        this.awaySubstitutions = root.findViewById(R.id.teamStatisticsAwaySubstitutions);
    }

    /**
     * When attachToParent is true and parent is non-null, LayoutInflater.inflate returns the
     * parent. root is then the parent, and the lookups search its whole tree, where another view
     * with the same id could be found first.
     */
    public static TeamStatisticsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new TeamStatisticsBinding(inflater.inflate(R.layout.match_team_statistics, parent, attachToParent));
    }

    @Override
    public View getRoot() {
        return root;
    }
}
