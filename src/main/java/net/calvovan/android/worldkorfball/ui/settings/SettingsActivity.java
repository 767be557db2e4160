package net.calvovan.android.worldkorfball.ui.settings;

import android.os.Bundle;

import appcompat.ActionBar;
import appcompat.AppCompatActivity;

import fragment.FragmentHost;
import fragment.FragmentManager;
import fragment.FragmentTransaction;

import net.calvovan.android.worldkorfball.R;

import prefs.SettingsFragment;

import widget.ActionBarDelegate;

public final class SettingsActivity extends AppCompatActivity {
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.settings_activity);
        FragmentManager fragmentManager = ((FragmentHost) fragments.host).fragmentManager;
        FragmentTransaction transaction = new FragmentTransaction(fragmentManager);
        // Adds a new SettingsFragment into the R.id.settings container with no tag, on every call
        // of onCreate.
        transaction.addOperation(R.id.settings, new SettingsFragment(), null, 2);
        transaction.commit(false);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            // Display option 2 shows the home icon
            ActionBarDelegate delegate = (ActionBarDelegate) actionBar.delegate;
            // "options & ~bit | bit" sets one bit and keeps the rest, e.g. 0b1001 becomes 0b1011.
            delegate.setDisplayOptions(delegate.displayOptions & ~2 | 2);
            // Display option 4 shows home as an "up" affordance
            ActionBarDelegate delegate1 = (ActionBarDelegate) actionBar.delegate;
            int displayOptions = delegate1.displayOptions;
            // The flag is set before the up option is applied.
            actionBar.homeAsUpSet = true;
            delegate1.setDisplayOptions(displayOptions & ~4 | 4);
        }
    }

    @Override
    public final boolean onSupportNavigateUp() {
        // Up simply finishes this activity; returning true marks the navigation as handled.
        finish();
        return true;
    }
}
