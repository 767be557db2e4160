/*
 * Immutable record of a goal's minute and optional goal kind, compared by both. The Parcel form
 * writes the minute, then either a 0 flag for a missing kind or a 1 flag followed by the kind's
 * constant name.
 */
package sport.model;

import kotlin.jvm.internal.Intrinsics;

import android.os.Parcel;
import android.os.Parcelable;

import parcel.ModelCreator;

public final class Score implements Parcelable {

    public final int minute;
    public final GoalType type;

    public Score(int minute, GoalType type) {
        this.minute = minute;
        this.type = type;
    }

    @Override
    public final boolean equals(final Object other) {
        if(this == other) return true;
        if (!(other instanceof Score)) return false;
        final Score score = (Score) other;
        if(minute != score.minute) return false;
        if(type != score.type) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // A null type adds 0, so minute 10 with no type hashes to 10*31 + 0 = 310.
        int result = minute;
        result = 31 * result + (type != null ? type.hashCode() : 0);
        return result;
    }

    @Override
    public final String toString() {
        return "Score(" +
                "minute=" + minute +
                ", type=" + type +
                ')';
    }

    // PARCELABLE

    public static final Creator<Score> CREATOR = new ModelCreator(6);

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeInt(minute);
        // The flag lets the reader tell a missing type from a present one before it tries to read
        // a string.
        if(type == null) {
            out.writeInt(0);
        }
        else {
            out.writeInt(1);
            out.writeString(type.name());
        }
    }
}
