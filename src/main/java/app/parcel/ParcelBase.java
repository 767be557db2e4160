/*
 * An abstract base for tag-based writers: subclasses find fields with seekTag and start them with
 * writeTag. createSubWriter nests a writer over one field's contents.
 */
package app.parcel;

import collect.TagMap;

/**
 * Base of the writers that store fields in a Parcel under integer tags. The three caches are
 * shared by a writer and every sub-writer made from it.
 */
public abstract class ParcelBase {
    public final TagMap readCache;
    public final TagMap writeCache;
    public final TagMap parcelizerCache;

    /**
     * Keeps the three maps by reference without copying them, so the caller's maps are the ones
     * that sub-writers share.
     */
    public ParcelBase(TagMap readCache, TagMap writeCache, TagMap parcelizerCache) {
        this.readCache = readCache;
        this.writeCache = writeCache;
        this.parcelizerCache = parcelizerCache;
    }

    /**
     * Returns a writer over the contents of the current field, sharing this writer's caches.
     */
    public abstract ParcelBase createSubWriter();

    /**
     * Moves to the field with the given tag; true when it is there.
     */
    public abstract boolean seekTag(int tag);

    /**
     * Starts a field with the given tag; its value is written next.
     */
    public abstract void writeTag(int tag);
}
