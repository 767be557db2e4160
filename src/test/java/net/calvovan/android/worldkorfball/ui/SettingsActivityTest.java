/*
 * Checks that the settings screen shows exactly five preferences under the listed keys. It also
 * checks that applying the preferences XML defaults stores pictures on, delay 0, refresh interval
 * 30, notification off and vibrate on.
 */
package net.calvovan.android.worldkorfball.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.SharedPreferences;

import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceManager;

import net.calvovan.android.worldkorfball.R;
import net.calvovan.android.worldkorfball.ui.settings.SettingsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {
    /**
     * Keys must match the preference XML exactly, including the "lifeStatistics" spelling of the
     * third; the default checks below index into this array by position.
     */
    private static final String[] KEYS = {"liveStatistics_playerPictures", "liveStatistics_delay",
            "lifeStatistics_refreshInterval", "liveStatistics_notification", "liveStatistics_vibrate"};

    @Test
    public void showsTheFivePreferencesWithTheReadersDefaults() {
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        // Runs any tasks still queued on the main looper so the settings fragment is in place
        // before it is looked up by id.
        ShadowLooper.idleMainLooper();
        PreferenceFragmentCompat fragment = (PreferenceFragmentCompat)
                activity.getSupportFragmentManager().findFragmentById(R.id.settings);
        // getPreferenceCount counts only the screen's direct children, so any extra top-level
        // preference or category breaks this equality.
        assertEquals(KEYS.length, fragment.getPreferenceScreen().getPreferenceCount());
        for (String key : KEYS) {
            assertNotNull(key, fragment.findPreference(key));
        }

        // With readAgain false, defaults are applied only if they were not applied before, and
        // values already stored are never overwritten.
        PreferenceManager.setDefaultValues(activity, R.xml.preferences, false);
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(activity);
        // Each fallback is the opposite of the expected default, so a missing default fails the
        // assertion instead of passing through the fallback.
        assertEquals(true, preferences.getBoolean(KEYS[0], false));
        // Delay and interval are stored as strings and parsed here; a missing default gives null,
        // and Long.parseLong then throws, failing the test.
        assertEquals(0L, Long.parseLong(preferences.getString(KEYS[1], null)));
        assertEquals(30L, Long.parseLong(preferences.getString(KEYS[2], null)));
        assertEquals(false, preferences.getBoolean(KEYS[3], true));
        assertEquals(true, preferences.getBoolean(KEYS[4], false));
    }
}
