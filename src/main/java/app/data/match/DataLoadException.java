/*
 * Checked wrapper that carries the underlying network or parsing failure as its cause.
 */
package app.data.match;

import org.jetbrains.annotations.NotNull;

public final class DataLoadException extends Exception {
    public DataLoadException(@NotNull Throwable cause) {
        super(cause);
    }

}
