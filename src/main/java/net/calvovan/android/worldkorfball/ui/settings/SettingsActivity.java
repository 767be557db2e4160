/*
 * Hosts the settings screen: it inflates the layout, places a SettingsFragment in its settings
 * container and turns on the action bar's up button. Pressing up just finishes the activity.
 */
package net.calvovan.android.worldkorfball.ui.settings;

import android.os.Bundle;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import net.calvovan.android.worldkorfball.R;

import prefs.SettingsFragment;

public final class SettingsActivity extends AppCompatActivity {
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.settings_activity);
        // replace rather than add leaves exactly one fragment in the container, even if it already
        // held one.
        getSupportFragmentManager().beginTransaction().replace(R.id.settings, new SettingsFragment()).commit();
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            // Display option 2 shows the home icon
            actionBar.setDisplayShowHomeEnabled(true);
            // Display option 4 shows home as an "up" affordance
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public final boolean onSupportNavigateUp() {
        finish();
        return true;
    }
}
