package app.ui;

import a0.q_2;

import component.AppComponent;

import factory.ComponentFactory;

import k1.e_2;

public abstract class BaseBindingFragment extends q_2 {
	public final e_2 bindingLazy = new e_2(new ComponentFactory(this, 2));

	/**
	 * A lazy value that is not an AppComponent throws ClassCastException here.
	 */
	public final AppComponent getBinding() {
		return (AppComponent)this.bindingLazy.a();
	}
}
