/*
 * Inflates the preference hierarchy from R.xml.preferences when the fragment creates its
 * preferences, starting at the screen named by rootKey, or at the top when rootKey is null.
 */
package prefs;

import android.os.Bundle;

import androidx.preference.PreferenceFragmentCompat;

import net.calvovan.android.worldkorfball.R;

/**
 * Shows the live statistics settings of res/xml/preferences.
 */
public final class SettingsFragment extends PreferenceFragmentCompat {
    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        setPreferencesFromResource(R.xml.preferences, rootKey);
    }
}
