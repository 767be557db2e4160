/*
 * Named group of team rankings with value equality over id, name and the ranking list. It supports
 * both Java Serializable and a Parcel form, which writes the id, the name, then the list size and
 * each TeamRanking.
 */
package sport.model;

import kotlin.jvm.internal.Intrinsics;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.List;

import parcel.ModelCreator;

public final class Pool implements Parcelable, Serializable {

    public final int id;
    public final String name;
    public final List<TeamRanking> teams;

    public Pool(
            final int id,
            final String name,
            List<TeamRanking> teams
    ) {
        // name and teams are rejected when null, so hashCode and writeToParcel use them without
        // guards.
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(teams, "teams");
        this.id = id;
        this.name = name;
        this.teams = teams;
    }

    @Override
    public final boolean equals(final Object other) {
        if(this == other) return true;
        if (!(other instanceof Pool)) return false;
        final Pool pool = (Pool) other;
        if(id != pool.id) return false;
        if(!Intrinsics.areEqual(name, pool.name)) return false;
        // List equality compares rankings in order, so a pool whose teams are reordered is
        // unequal.
        if(!Intrinsics.areEqual(teams, pool.teams)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        int result = id;
        result = 31 * result + name.hashCode();
        result = 31 * result + teams.hashCode();
        return result;
    }

    @Override
    public final String toString() {
        return "Pool(" +
                "id=" + id +
                ", name=" + name +
                ", teams=" + teams +
                ')';
    }

    // PARCELABLE

    public static final Creator<Pool> CREATOR = new ModelCreator(5);

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeInt(id);
        out.writeString(name);
        /* teams */ {
            List<TeamRanking> list = teams;
            // The count comes before the entries so the reader knows how many TeamRanking records
            // to read; an empty pool writes just 0.
            out.writeInt(list.size());
            for(TeamRanking v : list)
                v.writeToParcel(out, flags);
        }
    }
}
