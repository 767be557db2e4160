package app.data.match;

import h1.w_2;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class PictureLoaderConfig {
    public final w_2 picasso;
    public final SettingsService settingsService;



    public PictureLoaderConfig(@NotNull w_2 picasso, @NotNull SettingsService settingsService) {
        Intrinsics.checkNotNullParameter(picasso, "picasso");
        Intrinsics.checkNotNullParameter(settingsService, "settingsService");
        this.picasso = picasso;
        this.settingsService = settingsService;
    }


}
