/*
 * A plain counter bag whose public fields all start at zero; whoever fills it adds to the fields
 * in place, and readers take them directly, without getters.
 */
package sport.model;

/** The figures of one team in one match, as TeamStatisticsCalculator counts them. */
public final class TeamStatistics {

    public int totalScore;
    public int maleScore;
    public int femaleScore;
    /** Goals by GoalType, in its order: LONG, MEDIUM, NEAR, RUNNING_IN, FREE_PASS, PENALTY. */
    public int longShots;
    public int mediumShots;
    public int nearShots;
    public int runningIns;
    public int freePasses;
    public int penalties;
    public int yellowCards;
    public int redCards;
    public int substitutionsIn;
    public int timeOuts;
    public int missedPenalties;
}
