/*
 * Builds lookup keys for the property tables, so country and place names match however they are
 * spaced or cased.
 */
package app.util;

import java.util.Locale;

/** The one key normalisation of the lookups in flags.properties and tz.properties. */
public final class StringUtils {

    private StringUtils() {
    }

    /**
     * Turns a country or place name into a key of those tables: trimmed, lower case, every run of
     * characters other than letters and digits as one '_'. "Chinese Taipei" gives "chinese_taipei".
     */
    public static String normalize(String text) {
        // Locale.ROOT keeps the lower-casing the same on every device. Punctuation at the edges
        // still becomes '_', so "Korea (Rep.)" gives "korea_rep_". A null text throws
        // NullPointerException.
        return text.trim().toLowerCase(Locale.ROOT).replaceAll("[^\\p{L}\\p{N}]+", "_");
    }
}
