/*
 * Immutable record of a card's colour and the minute it was given. Equality and hashing cover both
 * fields, and the Parcel form writes the colour's constant name followed by the minute.
 */
package sport.model;

import kotlin.jvm.internal.Intrinsics;

import android.os.Parcel;
import android.os.Parcelable;

import parcel.ModelCreator;

/** A card shown to a player */
public final class Card implements Parcelable {

    public final CardColor color;
    public final int minute;

    public Card(CardColor color, int minute) {
        // A null colour fails here, so equals, hashCode and writeToParcel can dereference color
        // without checks.
        Intrinsics.checkNotNullParameter(color, "color");
        this.color = color;
        this.minute = minute;
    }

    @Override
    public final boolean equals(final Object other) {
        if(this == other) return true;
        if (!(other instanceof Card)) return false;
        final Card card = (Card) other;
        if(color != card.color) return false;
        if(minute != card.minute) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Enum hashCode is identity based, so the result matches within one process run but should
        // not be stored or compared across runs.
        int result = color.hashCode();
        result = 31 * result + minute;
        return result;
    }

    @Override
    public final String toString() {
        return "Card(color=" + color + ", minute=" + minute + ")";
    }

    // PARCELABLE

    public static final Creator<Card> CREATOR = new ModelCreator(1);

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        // Parcels are read back in write order, so the reader must take the name string first and
        // the int second; reordering these writes changes the format.
        out.writeString(color.name());
        out.writeInt(minute);
    }
}
