package net.calvovan.android.worldkorfball;

import di.ComponentFactory;

import component.AppComponent;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;

import java.io.File;

import e0.a_2;

import k1.e_2;

/**
 * Sets up the dependency injection.
 */
public final class WorldKorfballApplication extends Application {

    // Cached dependency injection component for the application.
    public final e_2 componentLazy;

    /**
     * Instantiates a new application.
     */
    public WorldKorfballApplication() {
        componentLazy = new e_2(new ComponentFactory(this, 0));
    }

    /**
     * Gets the dependency injection component.
     */
    public final AppComponent getComponent() {
        return (AppComponent) componentLazy.a();
    }

    @Override
    public final void attachBaseContext(final Context base) {
        // The base context must be attached first, because getApplicationInfo reads through it.
        super.attachBaseContext(base);

        // Install the secondary dex files unless already done.
        if (!a_2.b) {
            // A failure to read the application info is swallowed. The install is then skipped,
            // and startup does not fail.
            ApplicationInfo maybeApplicationInfo = null;
            try {
                maybeApplicationInfo = getApplicationInfo();
            } catch (RuntimeException ignored) {
            }

            try {
                if (maybeApplicationInfo != null) {
                    a_2.b(this, new File(maybeApplicationInfo.sourceDir), new File(maybeApplicationInfo.dataDir));
                }
            } catch (Exception exception) {
                // Any install error stops startup. Only the message is kept, and the original
                // exception is not attached as the cause.
                throw new RuntimeException("MultiDex installation failed (" + exception.getMessage() + ").");
            }
        }
    }
}
