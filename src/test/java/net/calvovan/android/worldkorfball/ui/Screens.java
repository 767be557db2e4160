/*
 * Helpers that let Robolectric tests wait for work that finishes on the main looper and then read
 * what the screen shows. waitFor runs queued main-thread tasks and polls a condition, and texts
 * collects the visible strings of a view tree into a list the caller passes in.
 */
package net.calvovan.android.worldkorfball.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.shadows.ShadowLooper;

/**
 * Waits for background loads and reads what a screen shows, for the UI tests and the start command.
 */
public final class Screens {

    private Screens() {
    }

    /** Runs the main looper until the condition holds, at most ten seconds. */
    public static boolean waitFor(BooleanSupplier condition) throws InterruptedException {
        // 500 tries with a 20 ms sleep between them give the ten seconds; the condition is checked
        // right after each idle, so a true result returns before any sleep.
        for (int i = 0; i < 500; i++) {
            // Runs the tasks already queued on the main looper, such as results posted from a
            // background thread, so the condition sees their effects.
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) {
                return true;
            }
            Thread.sleep(20);
        }
        // The caller must check this false result; it comes after roughly ten seconds plus the
        // time spent idling.
        return false;
    }

    /** Adds the non-empty texts of the view and its descendants, in layout order. */
    public static List<String> texts(View view, List<String> out) {
        // Subclasses of TextView, such as buttons, count too; a view with empty text adds nothing.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            // The walk is depth-first with the parent first, so a parent's text comes before its
            // children's texts and siblings keep their child order.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
        return out;
    }
}
