package ui.typeface;

import B1.e_2;

import android.graphics.Typeface;

/**
 * Both callbacks act on the holder's loader: on failure with the typeface given to the
 * constructor, on success with the delivered one. Both are skipped once cancelled is set.
 */
public final class PendingFontCallback extends e_2 {

    public final Typeface typeface;
    public final A.b_2 holder;
    public boolean cancelled;

    public PendingFontCallback(A.b_2 holder, Typeface typeface) {
        super(0);
        this.typeface = typeface;
        this.holder = holder;
    }

    @Override
    public final void i0(int reason) {
        // On failure the fallback typeface is applied instead
        if(!cancelled) {
            final L0.b_2 loader = (L0.b_2) holder.b;
            if(loader.j(typeface)) {
                loader.h(false);
            }
        }
    }

    @Override
    public final void j0(Typeface typeface, boolean fontResourceUpdated) {
        // Once cancelled is set, a late result is dropped and the loader is left untouched.
        if(!cancelled) {
            final L0.b_2 loader = (L0.b_2) holder.b;
            if(loader.j(typeface)) {
                loader.h(false);
            }
        }
    }
}
