/*
 * Bundles a Picasso instance with the SettingsService. ServiceProvider creates one for every kind
 * other than 0 and 1, and each get() call builds a new bundle.
 */
package app.data.match;

import com.squareup.picasso.Picasso;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class PictureLoaderConfig {
    public final Picasso picasso;
    public final SettingsService settingsService;



    public PictureLoaderConfig(@NotNull Picasso picasso, @NotNull SettingsService settingsService) {
        Intrinsics.checkNotNullParameter(picasso, "picasso");
        Intrinsics.checkNotNullParameter(settingsService, "settingsService");
        this.picasso = picasso;
        this.settingsService = settingsService;
    }


}
