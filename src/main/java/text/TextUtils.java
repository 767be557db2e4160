/*
 * Static text helpers only; the private constructor keeps the class from being instantiated.
 */
package text;

/** Text helpers of the parsers. */
public final class TextUtils {

    private TextUtils() {
    }

    /** Returns the text without leading and trailing white space; null stays null. */
    public static String normalizeText(String text) {
        return text == null ? null : text.trim();
    }
}
