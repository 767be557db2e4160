/*
 * A match side that can be passed in a Parcel. id and name are fixed, while score, countryCode and
 * abbreviation can change after construction; abbreviation starts null because the constructor
 * does not take it. equals, hashCode, toString and writeToParcel all cover the same five fields,
 * and the shared ModelCreator built with 7 reads them back.
 */
package sport.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Objects;

import parcel.ModelCreator;

/** A team as it plays in a match. */
public final class TeamEntry implements Parcelable {

    public final int id;
    public int score;
    public final String name;
    public String countryCode;
    public String abbreviation;
    /**
     * players is filled by the match parser and is left out of equals, hashCode, toString and the
     * parcel, since each player refers back to its team.
     */
    public final ArrayList<Player> players = new ArrayList<>();

    public TeamEntry(int id, int score, String name, String countryCode) {
        this.id = id;
        this.score = score;
        this.name = name;
        this.countryCode = countryCode;
    }

    /**
     * score takes part in equality and in the hash, so changing a team's score makes it unequal to
     * an earlier copy and moves it within any hash-based collection that holds it.
     */
    @Override
    public final boolean equals(final Object other) {
        if(this == other) return true;
        if (!(other instanceof TeamEntry)) return false;
        final TeamEntry team = (TeamEntry) other;
        return id == team.id && score == team.score && Objects.equals(name, team.name)
                && Objects.equals(countryCode, team.countryCode)
                && Objects.equals(abbreviation, team.abbreviation);
    }

    @Override
    public final int hashCode() {
        return Objects.hash(id, score, name, countryCode, abbreviation);
    }

    @Override
    public final String toString() {
        return "TeamEntry(id=" + id + ", score=" + score + ", name=" + name
                + ", countryCode=" + countryCode + ", abbreviation=" + abbreviation + ")";
    }

    // PARCELABLE

    public static final Creator<TeamEntry> CREATOR = new ModelCreator(7);

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        // This write order must match the order in which the creator reads; a copy read back
        // starts with an empty players list, since the field is always created empty.
        out.writeInt(id);
        out.writeInt(score);
        out.writeString(name);
        out.writeString(countryCode);
        out.writeString(abbreviation);
    }
}
