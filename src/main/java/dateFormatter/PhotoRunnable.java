/*
 * Accepts a kind and an activity but keeps neither, so running it has no effect and it holds no
 * reference to the activity.
 */
package dateFormatter;

import android.app.Activity;

/**
 * Posted by PlayerActivity on the caption 500 ms after setup. What it did there is not known
 * (only its call is left), so it does nothing.
 */
public final class PhotoRunnable implements Runnable {
    public PhotoRunnable(int kind, Activity activity) {
    }

    @Override
    public void run() {
    }
}
