/*
 * Wraps a Material font callback so that a TextPaint is restyled when a fetched typeface arrives.
 * TextAppearance.applyFont creates it and hands it to fetchFont, and each event is forwarded to
 * the wrapped delegate after any paint update.
 */
package ui.typeface;

import com.google.android.material.resources.TextAppearanceFontCallback;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextPaint;

public final class PaintTypefaceCallback extends TextAppearanceFontCallback {

    public final TextPaint paint;
    public final TextAppearance appearance;
    public final Context context;
    public final TextAppearanceFontCallback delegate;

    public PaintTypefaceCallback(
            TextAppearance appearance, Context context, TextPaint paint, TextAppearanceFontCallback delegate
    ) {
        this.appearance = appearance;
        this.context = context;
        this.paint = paint;
        this.delegate = delegate;
    }

    @Override
    public final void onFontRetrievalFailed(int reason) {
        delegate.onFontRetrievalFailed(reason);
    }

    @Override
    public final void onFontRetrieved(Typeface typeface, boolean loading) {
        // The paint is updated before the delegate runs, so the delegate already sees the new
        // typeface on the paint.
        appearance.applyTypefaceToPaint(context, paint, typeface);
        delegate.onFontRetrieved(typeface, loading);
    }
}
