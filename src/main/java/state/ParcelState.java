/*
 * A mutable record of values read from a Parcel: only kind is fixed at construction, and every
 * other field is public. The boxed Integer and Boolean fields and locale stay null until set. The
 * int fields start at zero, so for them zero and never-set look the same.
 */
package state;

import java.util.Locale;

/**
 * The state that {@link app.parcel.ParcelCreator} reads back from a Parcel, one field per value,
 * in the order they are read.
 */
public final class ParcelState {
    public final int kind;
    public int data;
    public Integer dirty;
    public Integer source;
    public Integer scheme;
    public Integer rendering;
    public Integer crop;
    public Integer width;
    public Integer target;
    public int title;
    public String placeholder;
    public int keyframe;
    public int centerCropStep;
    public int centerInside;
    public String radius;
    public String range;
    public int renderer;
    public Integer multiplier;
    public Integer photo;
    public Integer onScrollListener;
    public Integer comparator;
    public Integer detergent;
    public Integer autoRefresh;
    public Integer network;
    public Integer callback;
    public Integer notifier;
    public Integer engine;
    public Boolean visible;
    public Locale locale;
    public Boolean autoAdjust;

    public ParcelState(int kind) {
        this.kind = kind;
    }
}
