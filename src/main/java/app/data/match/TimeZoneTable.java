/*
 * Loads tz.properties from the app assets once, at construction, and exposes it as a public
 * Properties table; lookups are left to callers.
 */
package app.data.match;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

import kotlin.jvm.internal.Intrinsics;

import kotlin.io.CloseableKt;

import org.jetbrains.annotations.NotNull;

public final class TimeZoneTable {
    @NotNull
    public final Properties timeZones;

    public TimeZoneTable(@NotNull Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        Properties properties = new Properties();

        try {
            // If load fails, closeFinally closes the stream before the error is rethrown, and an
            // IOException then lands in the catch below. On success the stream is closed with no
            // error attached.
            InputStream stream = context.getAssets().open("tz.properties");
            try {
                properties.load(stream);
            } catch (Throwable loadError) {
                CloseableKt.closeFinally(stream, loadError);
                throw loadError;
            }
            CloseableKt.closeFinally(stream, null);
        } catch (IOException ignored) {
            // a missing or unreadable time zone table leaves the properties empty
        }

        this.timeZones = properties;

    }

}
