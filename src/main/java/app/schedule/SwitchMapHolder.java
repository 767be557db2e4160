/*
 * Builds an int table once, at class load, sized to the number of MatchStatus values. Index 1 maps
 * to 1, index 2 to 2, and all other entries stay 0.
 */
package app.schedule;

import sport.model.MatchStatus;

// Lookup table from Status ordinals to switch branches.
public abstract class SwitchMapHolder {
    public static final int[] $SwitchMap$sport$model$Status;

    static {
        int[] is = new int[MatchStatus.values().length];
        try {
            is[1] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[2] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$sport$model$Status = is;
    }
}
