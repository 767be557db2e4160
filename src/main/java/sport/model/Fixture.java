/*
 * Mutable schedule entry for a match, written to a Parcel field by field with a 0/1 flag before
 * each nullable nested value. There is no equals or hashCode override, so two fixtures are equal
 * only when they are the same object.
 */
package sport.model;

import kotlin.jvm.internal.Intrinsics;

import android.os.Parcel;
import android.os.Parcelable;

import java.time.LocalDateTime;
import java.time.ZonedDateTime;

import parcel.ModelCreator;

/** A scheduled match. */
public final class Fixture implements Parcelable {

    public int id;
    public String venue;
    public LocalDateTime startTime;
    public ZonedDateTime zonedStart;
    public TeamEntry team1;
    public TeamEntry team2;
    public int matchNumber;
    public MatchStatus status;

    public Fixture(
            int id,
            String venue,
            LocalDateTime startTime,
            TeamEntry team1,
            TeamEntry team2,
            int matchNumber,
            MatchStatus status
    ) {
        this.id = id;
        this.venue = venue;
        this.startTime = startTime;
        this.team1 = team1;
        this.team2 = team2;
        this.matchNumber = matchNumber;
        this.status = status;
    }

    // PARCELABLE

    public static final Creator<Fixture> CREATOR = new ModelCreator(3);

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeInt(id);
        out.writeString(venue);
        // LocalDateTime is Serializable, so it is written with writeSerializable rather than a
        // dedicated Parcel method.
        out.writeSerializable(startTime);
        /* team1 */
        if(team1 == null) out.writeInt(0);
        else {
            // Flag 1 means a TeamEntry follows; a null team writes only 0, so the reader must
            // check this int before reading any team fields.
            out.writeInt(1);
            team1.writeToParcel(out, flags);
        }
        /* team2 */
        if(team2 == null) out.writeInt(0);
        else {
            out.writeInt(1);
            team2.writeToParcel(out, flags);
        }
        out.writeInt(matchNumber);
        /* status */
        if(status == null) out.writeInt(0);
        else {
            // status is written as its constant name after the flag, so renaming a MatchStatus
            // constant changes the parcelled string.
            out.writeInt(1);
            out.writeString(status.name());
        }
    }
}
