/*
 * Lays each field out in the Parcel as a header of two ints, the field's byte length and its tag,
 * followed by the value. writeTag reserves the length as 0 and backfills it when the next tag
 * opens, using the offset remembered per tag. seekTag walks those headers forward, jumping by each
 * stored length. createSubWriter opens a nested writer that shares the three caches.
 */
package app.parcel;

import android.os.Parcel;
import android.util.SparseIntArray;

import collect.TagMap;

/**
 * Implementation of the {@link ParcelBase} which reads and writes items
 * in the underlying Parcel.
 * Use {@link #writeTag(int)}, followed by the writes of the associated value.
 */
public final class ParcelWriter extends ParcelBase {
    /**
     * A pointer to the stored position in the Parcel for the offset
     */
    public final SparseIntArray offsets = new SparseIntArray();
    /** The key currently written */
    public int openKey = -1;
    /**
     * The current key associated with the contents in the underlying buffer
     */
    public int currentTag = -1;
    public final Parcel parcel;
    public final int startPosition;
    public final int endPosition;
    /**
     * Position of the next field header to read; seekTag advances it by each field's stored
     * length.
     */
    public int dataPosition;
    public final String indent;

    public ParcelWriter(Parcel parcel) {
        this(
                parcel,
                parcel.dataPosition(),
                parcel.dataSize(),
                "",
                new TagMap(),
                new TagMap(),
                new TagMap()
        );
    }

    public ParcelWriter(
            Parcel parcel,
            int start,
            int end,
            String indent,
            TagMap tagMap,
            TagMap tagMap2,
            TagMap tagMap3
    ) {
        super(tagMap, tagMap2, tagMap3);
        this.parcel = parcel;
        this.startPosition = start;
        this.endPosition = end;
        dataPosition = start;
        this.indent = indent;
    }

    /**
     * The child starts at the Parcel's current position. Its limit is this writer's dataPosition,
     * or this writer's own end when dataPosition still equals start. It shares the parent's caches
     * and indents two more spaces.
     */
    @Override
    public final ParcelWriter createSubWriter() {
        Parcel parcel = this.parcel;
        int position = parcel.dataPosition();
        int i = this.dataPosition;
        if (i == startPosition) {
            i = endPosition;
        }
        return new ParcelWriter(
                parcel,
                position,
                i,
                indent + "  ",
                readCache,
                writeCache,
                parcelizerCache
        );
    }

    /**
     * Headers are scanned until the tag matches, the region end is reached, or the current tag's
     * decimal string sorts after the wanted one. For example, the initial currentTag -1 gives "-1"
     * < "5", so the first header is read. With currentTag 12, "12" < "3", so seekTag(3) keeps
     * going.
     */
    @Override
    public final boolean seekTag(int tag) {
        while (true) {
            int dataPosition = this.dataPosition;
            if (dataPosition >= endPosition) {
                break;
            }
            int i = this.currentTag;
            if (i == tag) {
                return true;
            }
            if (String.valueOf(i).compareTo(String.valueOf(tag)) > 0) {
                return false;
            }
            Parcel parcel = this.parcel;
            parcel.setDataPosition(this.dataPosition);
            int readInt = parcel.readInt();
            this.currentTag = parcel.readInt();
            this.dataPosition += readInt;
        }
        return this.currentTag == tag;
    }

    /**
     * Worked example: writeTag(1) at position 100 stores offsets[1]=100 and writes 0 and 1,
     * reaching 108. A 4-byte value then reaches 112. writeTag(2) seeks to 100, writes 12, returns
     * to 112, and stores offsets[2]=112. The first call skips backfilling because openKey is -1.
     */
    @Override
    public final void writeTag(int tag) {
        int i = openKey;
        Parcel parcel = this.parcel;
        if (i >= 0) {
            SparseIntArray sparseIntArray = offsets;
            int i2 = sparseIntArray.get(i);
            int dataPosition = parcel.dataPosition();
            parcel.setDataPosition(i2);
            parcel.writeInt(dataPosition - i2);
            parcel.setDataPosition(dataPosition);
        }
        openKey = tag;
        offsets.put(tag, parcel.dataPosition());
        parcel.writeInt(0);
        parcel.writeInt(tag);
    }
}
