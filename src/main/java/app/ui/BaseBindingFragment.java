package app.ui;

import androidx.fragment.app.Fragment;

import app.di.AppComponent;

import app.util.ComponentFactory;

import kotlin.Lazy;

public abstract class BaseBindingFragment extends Fragment {
	public final Lazy bindingLazy = kotlin.LazyKt.lazy(new ComponentFactory(this, 2));

	/**
	 * A lazy value that is not an AppComponent throws ClassCastException here.
	 */
	public final AppComponent getBinding() {
		return (AppComponent)this.bindingLazy.getValue();
	}
}
