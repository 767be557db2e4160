/*
 * Maps a country name to a flag drawable through a properties table loaded once from the app
 * assets. The constructor reads flags.properties into memory. resolveFlagResource then normalises
 * the country, looks up its key and puts the prefix in front. It asks the resources for a drawable
 * of that name and falls back to a fixed unknown flag.
 */
package app.data.match;

import app.util.StringUtils;


import android.content.Context;

import androidx.annotation.DrawableRes;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

import kotlin.jvm.internal.Intrinsics;

import net.calvovan.android.worldkorfball.R;

import kotlin.io.CloseableKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class FlagResolver {
    public final Properties flags;
    public final Context context;

    public FlagResolver(@NotNull Context context) {
        this.context = context;
        Intrinsics.checkNotNullParameter(context, "context");
        Properties properties = new Properties();

        try {
            // If load fails, closeFinally closes the stream before the error is rethrown, so an
            // IOException from load still ends in the catch below with the stream closed.
            InputStream stream = context.getAssets().open("flags.properties");
            try {
                properties.load(stream);
            } catch (Throwable loadError) {
                CloseableKt.closeFinally(stream, loadError);
                throw loadError;
            }
            CloseableKt.closeFinally(stream, null);
        } catch (IOException ignored) {
            // a missing or unreadable flag table leaves the properties empty
        }

        this.flags = properties;

    }

    @DrawableRes
    public final int resolveFlagResource(@Nullable String country, @NotNull String prefix) {
        Properties flags = this.flags;
        String trimmedCountry = "";
        if (country != null) {
            trimmedCountry = country.trim();
        }
        // A null country is treated as empty text. getIdentifier returns 0 when no drawable
        // carries the built name, which covers countries missing from the table.
        String flagKey = flags.getProperty(StringUtils.normalize(trimmedCountry));
        String flagName = prefix + flagKey;
        int identifier = this.context.getResources().getIdentifier(flagName, "drawable", this.context.getPackageName());
        int resource;
        if (identifier == 0) {
            // fallback drawable when no flag exists for this key
            resource = R.drawable.flag_unknown;
        } else {
            resource = identifier;
        }

        return resource;
    }
}
