package ui.typeface;

import B1.e_2;

import android.graphics.Typeface;

public final class FontRequestCallback extends E.b_2 {

    public final TextAppearance appearance;
    public final e_2 delegate;

    public FontRequestCallback(TextAppearance appearance, e_2 delegate) {
        this.appearance = appearance;
        this.delegate = delegate;
    }

    @Override
    public final void i(int reason) {
        // Failure also sets fontLoaded, so later loadTypeface calls return the current typeface
        // instead of retrying.
        appearance.fontLoaded = true;
        delegate.i0(reason);
    }

    @Override
    public final void j(Typeface typeface) {
        // The fetched font is restyled with textStyle before it is stored and passed on.
        appearance.typeface = Typeface.create(typeface, appearance.textStyle);
        appearance.fontLoaded = true;
        delegate.j0(appearance.typeface, false);
    }
}
