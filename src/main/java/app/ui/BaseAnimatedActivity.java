/*
 * Activity base that holds a lazily created AppComponent, the fab view looked up after creation,
 * and an animating flag.
 */
package app.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import app.di.AppComponent;
import app.util.ComponentFactory;

import androidx.appcompat.app.AppCompatActivity;

import kotlin.Lazy;

import net.calvovan.android.worldkorfball.R;

public abstract class BaseAnimatedActivity extends AppCompatActivity {
	public boolean animating;
	public ImageView imageView;
	public final Lazy componentLazy = kotlin.LazyKt.lazy(new ComponentFactory(this, 1));

	/**
	 * The application's dependency component, fetched on first use.
	 */
	public final AppComponent getComponent() {
		return (AppComponent) this.componentLazy.getValue();
	}

	@Override
	public final void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
		this.imageView = this.findViewById(R.id.fab);
	}

	/**
	 * This still works before onPostCreate has found the view: the null check skips clearing, and
	 * animating is reset anyway.
	 */
	public final void stopAnimation() {
		View view = this.imageView;
		if (view != null) {
			view.clearAnimation();
		}

		this.animating = false;
	}
}
