/*
 * Builds the application's dependency injection component lazily, through a ComponentFactory given
 * this application, and caches it in componentLazy. Below API level 21, attachBaseContext also
 * installs the secondary dex files with MultiDex once the base context is attached.
 */
package net.calvovan.android.worldkorfball;

import app.util.ComponentFactory;

import app.di.AppComponent;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;

import java.io.File;

import androidx.multidex.MultiDex;

import kotlin.Lazy;

/**
 * Sets up the dependency injection.
 */
public final class WorldKorfballApplication extends Application {

    // Cached dependency injection component for the application.
    public final Lazy componentLazy;

    /**
     * Instantiates a new application.
     */
    public WorldKorfballApplication() {
        componentLazy = kotlin.LazyKt.lazy(new ComponentFactory(this, 0));
    }

    /**
     * Gets the dependency injection component.
     */
    public final AppComponent getComponent() {
        // The factory runs on the first call only, and later calls return the same component.
        return (AppComponent) componentLazy.getValue();
    }

    @Override
    public final void attachBaseContext(final Context base) {
        // The base context must be attached first, since getApplicationInfo and MultiDex need it.
        super.attachBaseContext(base);

        // Install the secondary dex files unless already done.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            // If getApplicationInfo throws a RuntimeException, this stays null and installation is
            // skipped rather than failing.
            ApplicationInfo maybeApplicationInfo = null;
            try {
                maybeApplicationInfo = getApplicationInfo();
            } catch (RuntimeException ignored) {
            }

            try {
                if (maybeApplicationInfo != null) {
                    MultiDex.install(this);
                }
            } catch (Exception exception) {
                // Any installation failure is rethrown unchecked with only its message, which
                // stops startup.
                throw new RuntimeException("MultiDex installation failed (" + exception.getMessage() + ").");
            }
        }
    }
}
