/*
 * Wraps the app's SharedPreferences for injection. PlayerPictureLoader reads the player-pictures
 * switch directly through the public field.
 */
package app.data.match;

import android.content.SharedPreferences;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class SettingsService {
    @NotNull
    public final SharedPreferences preferences;

    public SettingsService(@NotNull SharedPreferences preferences) {
        Intrinsics.checkNotNullParameter(preferences, "preferences");
        this.preferences = preferences;
    }

}
