/*
 * Acts as the Parcelable creator for two payload kinds, chosen by the type fixed at construction.
 * Type 0 hands the whole Parcel to ParcelImpl's own creator. Every other type rebuilds a
 * ParcelState by reading its fields one after another. newArray keeps arrays in step with
 * whichever class createFromParcel returns.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.versionedparcelable.ParcelImpl;

import state.ParcelState;

import java.util.Locale;

public final class ParcelCreator implements Parcelable.Creator {
    public final int type;

    public ParcelCreator(int type) {
        this.type = type;
    }

    @Override
    public final Object createFromParcel(Parcel in) {
        // Case 1 has no body of its own and shares the default branch, so any type other than 0 is
        // read as a ParcelState.
        switch (type) {
            case 0: {
                ParcelImpl createFromParcel = ParcelImpl.CREATOR.createFromParcel(in);
                return createFromParcel;
            }
            case 1:
            default: {
                ParcelState state = new ParcelState(0);
                state.title = 255;
                state.keyframe = -2;
                state.centerCropStep = -2;
                state.centerInside = -2;
                state.visible = Boolean.TRUE;
                // Parcel reads are positional: each call consumes the next value, so this mix of
                // ints, strings and serialized objects must keep exactly this order. Moving,
                // adding or dropping one read shifts every field after it.
                state.data = in.readInt();
                // A null that was serialized comes back as null and is stored as such. A stored
                // object of another class fails the cast with ClassCastException and aborts the
                // whole read.
                state.dirty = (Integer) in.readSerializable();
                state.source = (Integer) in.readSerializable();
                state.scheme = (Integer) in.readSerializable();
                state.rendering = (Integer) in.readSerializable();
                state.crop = (Integer) in.readSerializable();
                state.width = (Integer) in.readSerializable();
                state.target = (Integer) in.readSerializable();
                state.title = in.readInt();
                state.placeholder = in.readString();
                state.keyframe = in.readInt();
                state.centerCropStep = in.readInt();
                state.centerInside = in.readInt();
                state.radius = in.readString();
                state.range = in.readString();
                state.renderer = in.readInt();
                state.multiplier = (Integer) in.readSerializable();
                state.photo = (Integer) in.readSerializable();
                state.onScrollListener = (Integer) in.readSerializable();
                state.comparator = (Integer) in.readSerializable();
                state.detergent = (Integer) in.readSerializable();
                state.autoRefresh = (Integer) in.readSerializable();
                state.network = (Integer) in.readSerializable();
                state.callback = (Integer) in.readSerializable();
                state.notifier = (Integer) in.readSerializable();
                state.engine = (Integer) in.readSerializable();
                state.visible = (Boolean) in.readSerializable();
                state.locale = (Locale) in.readSerializable();
                state.autoAdjust = (Boolean) in.readSerializable();
                return state;
            }
        }
    }

    @Override
    public final Object[] newArray(int size) {
        // Type 0 gets ParcelImpl slots and every other type gets ParcelState slots, matching the
        // object createFromParcel builds for the same type.
        switch (type) {
            case 0:
                return new ParcelImpl[size];
            default:
                return new ParcelState[size];
        }
    }
}
