/*
 * Holds the decor view and the activity it acts on, so the caller only has to register it on that
 * view's ViewTreeObserver.
 */
package transition;

import android.app.Activity;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Starts the activity's postponed enter transition when its decor view is about to draw for the
 * first time.
 */
public final class TransitionStartListener implements ViewTreeObserver.OnPreDrawListener {
    public final View decorView;
    public final Activity activity;

    public TransitionStartListener(View decorView, Activity activity) {
        this.decorView = decorView;
        this.activity = activity;
    }

    @Override
    public boolean onPreDraw() {
        // Removing itself first stops later frames from starting the transition again; returning
        // true lets this frame draw as usual.
        decorView.getViewTreeObserver().removeOnPreDrawListener(this);
        activity.startPostponedEnterTransition();
        return true;
    }
}
