/*
 * Opens a disk LRU cache in a given directory for competitions' match lists. A failed open becomes
 * a null cache rather than an exception.
 */
package app.data.cache;

import com.jakewharton.disklrucache.DiskLruCache;

import java.io.File;
import java.io.IOException;

/** The disk cache of competitions' match lists: one value per key, the list's JSON. */
public final class MatchListCache {

    /** null when the cache could not be opened; MatchRepository then always fetches. */
    public final DiskLruCache cache;

    public MatchListCache(File directory) {
        cache = open(directory, 1);
    }

    static DiskLruCache open(File directory, int valueCount) {
        try {
            // Uses app version 1 and a size cap of 4 × 1024 × 1024 = 4,194,304 bytes;
            // MatchStatisticsCache calls this helper too, so it gets the same cap.
            return DiskLruCache.open(directory, 1, valueCount, 4L * 1024 * 1024);
        } catch (IOException e) {
            return null;
        }
    }
}
