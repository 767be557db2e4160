/*
 * Provides static helpers for fragments: building a lazily resolved ViewModel, and computing a
 * grid's column count from the screen width.
 */
package app.state;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelLazy;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.KClass;

/**
 * Helpers of the fragments: view models from a given store and factory, and grid columns.
 */
public final class FragmentViewModels {

    private FragmentViewModels() {
    }

    /**
     * A lazy view model of the given class, taken from the store and made by the factory that the
     * two functions supply (for the tabs, their activity's).
     */
    public static ViewModelLazy createViewModelLazy(Fragment fragment, KClass viewModelClass, Function0 store, Function0 factory) {
        // The fragment argument is not used; the store and factory functions alone decide which
        // instance is returned.
        return new ViewModelLazy(viewModelClass, store, factory);
    }

    /**
     * The number of columns of at least minColumnDp that fit the screen's width, at least 1.
     */
    public static int spanCountFor(Context context, int minColumnDp) {
        // Integer division rounds down. A 411 dp screen with 180 dp columns gives 2, and a 150 dp
        // screen gives 0, which is raised to 1. minColumnDp must be positive, because 0 throws
        // ArithmeticException.
        return Math.max(1, context.getResources().getConfiguration().screenWidthDp / minColumnDp);
    }
}
