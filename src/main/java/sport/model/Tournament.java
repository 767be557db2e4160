package sport.model;

import android.os.Parcel;
import android.os.Parcelable;

import j$.time.LocalDate;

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
    public final List<TeamStanding> ranking;

    public Tournament(
            int id,
            String name,
            String abbreviation,
            String location,
            LocalDate startDate,
            LocalDate endDate,
            String logoUrl,
            List<Pool> pools,
            List<TeamStanding> ranking
    ) {
        // The lists are kept by reference, so later changes by the caller show up here and in the
        // parcel.
        w1.g_2.e(pools, "pools");
        w1.g_2.e(ranking, "ranking");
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

    // PARCELABLE

    public static final Creator<Tournament> CREATOR = new ModelCreator(2);

    @Override
    public final int describeContents() {
        return 0;
    }

    @SuppressWarnings("unchecked")
    @Override
    public final void writeToParcel(Parcel out, int flags) {
        w1.g_2.e(out, "out");
        out.writeInt(id);
        out.writeString(name);
        out.writeString(abbreviation);
        out.writeString(location);
        // Dates go through writeSerializable, which also carries a null date without a separate
        // flag.
        out.writeSerializable(startDate);
        out.writeSerializable(endDate);
        out.writeString(logoUrl);
        /* pools */ {
            // Each list is written as its size followed by every element inline, with no
            // per-element null marker. A null element therefore throws, and an empty list writes
            // just 0.
            List<Pool> list = pools;
            out.writeInt(list.size());
            for(Pool v : list) v.writeToParcel(out, flags);
        }
        /* ranking */ {
            List<TeamStanding> list = ranking;
            out.writeInt(list.size());
            for(TeamStanding v : list) v.writeToParcel(out, flags);
        }
    }
}
