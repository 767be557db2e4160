package ui.typeface;

import B1.e_2;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextPaint;

public final class PaintTypefaceCallback extends e_2 {

    public final TextPaint paint;
    public final TextAppearance appearance;
    public final Context context;
    public final e_2 delegate;

    public PaintTypefaceCallback(
            TextAppearance appearance, Context context, TextPaint paint, e_2 delegate
    ) {
        super(0);
        this.appearance = appearance;
        this.context = context;
        this.paint = paint;
        this.delegate = delegate;
    }

    @Override
    public final void i0(int reason) {
        delegate.i0(reason);
    }

    @Override
    public final void j0(Typeface typeface, boolean loading) {
        // The paint gets the new typeface before the delegate hears of it. On failure the paint
        // keeps its fallback and only the delegate is told.
        appearance.applyTypefaceToPaint(context, paint, typeface);
        delegate.j0(typeface, loading);
    }
}
