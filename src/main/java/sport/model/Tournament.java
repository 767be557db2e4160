/*
 * Tournament record with mutable descriptive fields behind setters and fixed references to its
 * pool and overall ranking lists. It has no equals or hashCode override, so two tournaments match
 * only when they are the same object. writeToParcel writes the scalars and dates, then each list
 * as a count followed by its elements, nesting the Pool and TeamRanking writes.
 */
package sport.model;

import kotlin.jvm.internal.Intrinsics;

import android.os.Parcel;
import android.os.Parcelable;

import java.time.LocalDate;

import java.io.Serializable;
import java.util.List;

import parcel.ModelCreator;

/** A tournament */
public final class Tournament implements Parcelable, Serializable {

    public int id;
    public String name;
    public String abbreviation;
    public String location;
    public LocalDate startDate;
    public LocalDate endDate;
    public String logoUrl;
    public final List<Pool> pools;
    public final List<TeamRanking> ranking;

    public Tournament(
            int id,
            String name,
            String abbreviation,
            String location,
            LocalDate startDate,
            LocalDate endDate,
            String logoUrl,
            List<Pool> pools,
            List<TeamRanking> ranking
    ) {
        // Only the two lists are required; name, abbreviation, location, dates and logo may be
        // null.
        Intrinsics.checkNotNullParameter(pools, "pools");
        Intrinsics.checkNotNullParameter(ranking, "ranking");
        this.id = id;
        this.name = name;
        this.abbreviation = abbreviation;
        this.location = location;
        this.startDate = startDate;
        this.endDate = endDate;
        this.logoUrl = logoUrl;
        this.pools = pools;
        this.ranking = ranking;
    }

    /**
     * Setters exist only for scalar and date fields; pools and ranking are final, so their
     * contents change through the list references instead.
     */
    public final void setId(int id) {
        this.id = id;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final void setAbbreviation(String abbreviation) {
        this.abbreviation = abbreviation;
    }

    public final void setLocation(String location) {
        this.location = location;
    }

    public final void setStartDate(LocalDate startDate) {
        this.startDate = startDate;
    }

    public final void setEndDate(LocalDate endDate) {
        this.endDate = endDate;
    }

    public final void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    // PARCELABLE

    public static final Creator<Tournament> CREATOR = new ModelCreator(2);

    @Override
    public final int describeContents() {
        return 0;
    }

    @SuppressWarnings("unchecked")
    @Override
    public final void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeInt(id);
        out.writeString(name);
        out.writeString(abbreviation);
        out.writeString(location);
        // Both dates go through writeSerializable, since LocalDate is Serializable; the reader
        // must deserialize them in this order, start before end.
        out.writeSerializable(startDate);
        out.writeSerializable(endDate);
        out.writeString(logoUrl);
        /* pools */ {
            List<Pool> list = pools;
            // Each pool writes its own id, name, ranking count and entries, so three pools produce
            // 3 followed by three such blocks.
            out.writeInt(list.size());
            for(Pool v : list) v.writeToParcel(out, flags);
        }
        /* ranking */ {
            List<TeamRanking> list = ranking;
            out.writeInt(list.size());
            for(TeamRanking v : list) v.writeToParcel(out, flags);
        }
    }
}
