/*
 * Opens the finished-match disk cache through MatchListCache.open with two values per entry, so it
 * shares that cache's size cap and its null-on-failure rule.
 */
package app.data.cache;

import com.jakewharton.disklrucache.DiskLruCache;

import java.io.File;

/** The disk cache of finished matches: two values per match id, the info and the players JSON. */
public final class MatchStatisticsCache {

    /** null when the cache could not be opened; MatchRepository then always fetches. */
    public final DiskLruCache cache;

    public MatchStatisticsCache(File directory) {
        cache = MatchListCache.open(directory, 2);
    }
}
