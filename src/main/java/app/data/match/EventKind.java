/*
 * Fixed set of match event kinds; their declared order sets each constant's ordinal.
 */
package app.data.match;

public enum EventKind {
    PENALTY, TIME_OUT, HALF_TIME, END_OF_GAME
}
