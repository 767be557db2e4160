package sport.model;

/** The figures of one team in one match, as TeamStatisticsCalculator counts them. */
public final class TeamStatistics {

    public int totalScore;
    public int maleScore;
    public int femaleScore;
    /** Goals by GoalType, in its order: LONG, MEDIUM, NEAR, RUNNING_IN, FREE_PASS, PENALTY. */
    public int goalType1;
    public int goalType2;
    public int goalType3;
    public int goalType4;
    public int goalType5;
    public int goalType6;
    public int yellowCards;
    public int redCards;
    public int substitutionsIn;
    public int timeOuts;
    public int missedPenalties;
}
