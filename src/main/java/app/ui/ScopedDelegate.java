package app.ui;

import i0.f0_2;

public final class ScopedDelegate extends f0_2 {
	public final p0.a_2 provider;

	public ScopedDelegate(p0.a_2 provider) {
		// The superclass gets the result of provider.a() before this field is assigned.
		super(provider.a());
		this.provider = provider;
	}
}
