package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.di.AppComponent;

import app.util.ComponentFactory;

import kotlin.Lazy;

public abstract class BaseBindingFragment extends Fragment {
	public final Lazy componentLazy = kotlin.LazyKt.lazy(new ComponentFactory(this, 2));

	/**
	 * A lazy value that is not an AppComponent throws ClassCastException here.
	 */
	public final AppComponent getComponent() {
		return (AppComponent)this.componentLazy.getValue();
	}

	/**
	 * Hands the framework's call to the two-argument form that the fragments override.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return onCreateView(inflater, container);
	}

	/**
	 * The fragment's view; none unless a fragment overrides this.
	 */
	public View onCreateView(LayoutInflater inflater, ViewGroup container) {
		return null;
	}
}
