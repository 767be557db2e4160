package app.data.match;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

import kotlin.jvm.internal.Intrinsics;

import l1.e_2;

import org.jetbrains.annotations.NotNull;

public final class TimeZoneTable {
    @NotNull
    public final Properties timeZones;

    public TimeZoneTable(@NotNull Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        Properties properties = new Properties();

        try {
            InputStream stream = context.getAssets().open("tz.properties");
            try {
                properties.load(stream);
            } catch (Throwable loadError) {
                e_2.d(stream, loadError);
                throw loadError;
            }
            e_2.d(stream, null);
        } catch (IOException ignored) {
            // a missing or unreadable time zone table leaves the properties empty
        }

        this.timeZones = properties;

    }

}
