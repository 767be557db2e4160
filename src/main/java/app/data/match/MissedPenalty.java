/*
 * Value object for a missed penalty read from a comment: team, shirt number and player, all as
 * text. EventParser fills the fields after construction. equals and hashCode both use team, number
 * and player, so parsed penalties compare by content.
 */
package app.data.match;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class MissedPenalty {
    @NotNull
    public String number;
    @NotNull
    public String player;
    @NotNull
    public String team;

    @Override
    public boolean equals(@Nullable Object other) {
        if (this != other) {
            if (!(other instanceof MissedPenalty)) {
                return false;
            } else {
                MissedPenalty penalty = (MissedPenalty) other;
                if (!Intrinsics.areEqual(this.team, penalty.team)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.number, penalty.number)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.player, penalty.player)) {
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
        // Combines the three hashes as (team * 31 + number) * 31 + player, the same fields equals
        // compares, so equal penalties always hash alike.
        int result = this.team.hashCode() * 31;
        result = (this.number.hashCode() + result) * 31;
        return this.player.hashCode() + result;
    }

    @Override
    public String toString() {
        return "MissedPenalty(team=" + this.team + ", number=" + this.number + ", player=" + this.player + ")";
    }
}
