package collect;

import androidx.collection.ArrayMap;

/**
 * The caches a {@link app.parcel.ParcelBase} shares with its sub-writers: an {@link ArrayMap}
 * keyed by class name.
 */
public class TagMap extends ArrayMap<String, Object> {
}
