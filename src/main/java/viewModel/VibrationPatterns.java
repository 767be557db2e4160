/*
 * Builds a new one-shot effect on each call: 300 milliseconds at the device's default strength.
 */
package viewModel;

import android.os.VibrationEffect;

/**
 * The vibration of a new match event (API 26 and up): 300 ms, as below API 26.
 */
public final class VibrationPatterns {
    private VibrationPatterns() {
    }

    public static VibrationEffect pattern() {
        return VibrationEffect.createOneShot(300, VibrationEffect.DEFAULT_AMPLITUDE);
    }
}
