/*
 * Lets a ViewModelLazy pull its factory, store or creation extras from an activity only when each
 * is first needed, with one class serving all three by kind.
 */
package app.ui.competition;

import androidx.activity.ComponentActivity;

import kotlin.jvm.functions.Function0;

/**
 * Supplies a ViewModelLazy with the activity's parts: kind % 3 gives 0 the default factory, 1 the
 * view model store and 2 the default creation extras.
 */
public final class ViewModelFactory implements Function0<Object> {
    public final ComponentActivity activity;
    public final int kind;

    public ViewModelFactory(ComponentActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        // Java's % keeps the sign, so kind 4 gives 1 (the store), while -1 stays -1, reaches the
        // default and returns the creation extras.
        switch (kind % 3) {
            case 0:
                return activity.getDefaultViewModelProviderFactory();
            case 1:
                return activity.getViewModelStore();
            default:
                return activity.getDefaultViewModelCreationExtras();
        }
    }
}
