/*
 * Serves as the initializer of several Kotlin lazies, building the dependency component or a
 * schedule adapter from the owner it was given. The owner's type must match the kind, since each
 * case casts it; a mismatch throws ClassCastException on first use.
 */
package app.util;

import android.app.Activity;
import android.app.Application;

import androidx.fragment.app.Fragment;

import app.di.AppComponent;
import app.schedule.MatchListAdapter;
import app.schedule.MatchScheduleFragment;

import kotlin.jvm.functions.Function0;

import net.calvovan.android.worldkorfball.WorldKorfballApplication;

/**
 * Creates the value of a lazy on first use: 0 the application's component, 1 an activity's and
 * 2 a fragment's (both the application's one), 3 the schedule fragment's list adapter.
 */
public final class ComponentFactory implements Function0<Object> {
    public final Object owner;
    public final int kind;

    public ComponentFactory(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        // Only case 0 builds a component; cases 1 and 2 return the application's existing one, so
        // activities and fragments share it.
        switch (kind) {
            case 0:
                return new AppComponent((Application) owner);
            case 1:
                return ((WorldKorfballApplication) ((Activity) owner).getApplication()).getComponent();
            case 2:
                // requireActivity throws IllegalStateException if the fragment is not attached, so
                // this lazy must be read after attachment.
                return ((WorldKorfballApplication) ((Fragment) owner).requireActivity().getApplication()).getComponent();
            default:
                // Every kind other than 0, 1 and 2 lands here, and the fragment's items and
                // flagService must already be set when the lazy is first read.
                MatchScheduleFragment fragment = (MatchScheduleFragment) owner;
                return new MatchListAdapter(fragment.items, fragment.flagService, fragment);
        }
    }
}
