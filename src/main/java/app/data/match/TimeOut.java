/*
 * Value object for a time-out read from a comment: the team name and an optional digit.
 * EventParser fills the fields, and number stays null when the comment gives no digit. equals and
 * hashCode both handle that null.
 */
package app.data.match;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class TimeOut {

    @Nullable
    public String number;
    @NotNull
    public String team;

    @Override
    public boolean equals(@Nullable Object other) {
        if (this != other) {
            if (!(other instanceof TimeOut)) {
                return false;
            } else {
                TimeOut timeOut = (TimeOut) other;
                if (!Intrinsics.areEqual(this.team, timeOut.team)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.number, timeOut.number)) {
                    return false;
                } else {
                    return true;
                }
            }
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        // The hash is team * 31 plus the number's hash, with 0 for a null number, so Team A with
        // and without a number usually hash apart.
        int result = this.team.hashCode() * 31;
        String number = this.number;
        return result + (number == null ? 0 : number.hashCode());
    }

    @Override
    public String toString() {
        return "TimeOut(team=" + this.team + ", number=" + this.number + ")";
    }
}
