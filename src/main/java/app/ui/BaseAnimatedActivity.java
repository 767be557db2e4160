package app.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import factory.ComponentFactory;

import g.j_2;

import k1.e_2;

public abstract class BaseAnimatedActivity extends j_2 {
	public boolean animating;
	public ImageView imageView;
	public final e_2 lazyBinding = new e_2(new ComponentFactory(this, 1));

	@Override
	public final void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
		// Looked up after super.onPostCreate. It stays null if the layout has no such id.
		this.imageView = (ImageView)this.findViewById(2131296283);
	}

	/**
	 * Can be called before onPostCreate. The view is skipped, but the flag is still cleared.
	 */
	public final void stopAnimation() {
		View view = this.imageView;
		if (view != null) {
			view.clearAnimation();
		}

		this.animating = false;
	}
}
