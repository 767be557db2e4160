/*
 * Function0 providers that a view-model lazy calls to get either the host activity's
 * ViewModelStore or its default ViewModelProvider factory, chosen by kind. Because invoke calls
 * requireActivity, invoking it while the fragment is not attached throws IllegalStateException.
 * MatchScheduleFragment passes kinds 0 and 1 as its store and factory providers, so its view model
 * is scoped to the activity.
 */
package app.schedule;

import androidx.fragment.app.Fragment;

import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProvider extends Lambda implements Function0 {
    public final int kind;
    /**
     * Only the fragment's host activity is used; the fragment's own store is never read.
     */
    public final Fragment fragment;

    public ViewModelStoreProvider(int kind, Fragment fragment) {
        super(0);
        this.kind = kind;
        this.fragment = fragment;
    }

    // Even kinds supply the activity's view model store, odd kinds its default factory.
    @Override
    public final Object invoke() {
        // Kinds 0 to 14 alternate between store and factory; every other kind, including negatives
        // and 16, takes the default branch and returns the factory.
        switch (this.kind) {
            case 0:
                {
                    ViewModelStore store = this.fragment.requireActivity().getViewModelStore();
                    // checkNotNullExpressionValue turns a null store into a NullPointerException
                    // whose message names the expression, rather than passing null on to the lazy.
                    Intrinsics.checkNotNullExpressionValue(store, "requireActivity().viewModelStore");
                    return store;
                }
            case 1:
                // The factory is returned without a null check, unlike the store.
                return this.fragment.requireActivity().getDefaultViewModelProviderFactory();
            case 2:
                {
                    ViewModelStore store = this.fragment.requireActivity().getViewModelStore();
                    Intrinsics.checkNotNullExpressionValue(store, "requireActivity().viewModelStore");
                    return store;
                }
            case 3:
                return this.fragment.requireActivity().getDefaultViewModelProviderFactory();
            case 4:
                {
                    ViewModelStore store = this.fragment.requireActivity().getViewModelStore();
                    Intrinsics.checkNotNullExpressionValue(store, "requireActivity().viewModelStore");
                    return store;
                }
            case 5:
                return this.fragment.requireActivity().getDefaultViewModelProviderFactory();
            case 6:
                {
                    ViewModelStore store = this.fragment.requireActivity().getViewModelStore();
                    Intrinsics.checkNotNullExpressionValue(store, "requireActivity().viewModelStore");
                    return store;
                }
            case 7:
                return this.fragment.requireActivity().getDefaultViewModelProviderFactory();
            case 8:
                {
                    ViewModelStore store = this.fragment.requireActivity().getViewModelStore();
                    Intrinsics.checkNotNullExpressionValue(store, "requireActivity().viewModelStore");
                    return store;
                }
            case 9:
                return this.fragment.requireActivity().getDefaultViewModelProviderFactory();
            case 10:
                {
                    ViewModelStore store = this.fragment.requireActivity().getViewModelStore();
                    Intrinsics.checkNotNullExpressionValue(store, "requireActivity().viewModelStore");
                    return store;
                }
            case 11:
                return this.fragment.requireActivity().getDefaultViewModelProviderFactory();
            case 12:
                {
                    ViewModelStore store = this.fragment.requireActivity().getViewModelStore();
                    Intrinsics.checkNotNullExpressionValue(store, "requireActivity().viewModelStore");
                    return store;
                }
            case 13:
                return this.fragment.requireActivity().getDefaultViewModelProviderFactory();
            case 14:
                {
                    ViewModelStore store = this.fragment.requireActivity().getViewModelStore();
                    Intrinsics.checkNotNullExpressionValue(store, "requireActivity().viewModelStore");
                    return store;
                }
            default:
                return this.fragment.requireActivity().getDefaultViewModelProviderFactory();
        }
    }
}
