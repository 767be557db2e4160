/*
 * Passes the result of a ResourcesCompat font request back to a TextAppearance. On success it
 * stores the styled typeface and marks loading done; on failure it only marks loading done. In
 * both cases it then forwards to the wrapped Material callback.
 */
package ui.typeface;

import androidx.core.content.res.ResourcesCompat;

import com.google.android.material.resources.TextAppearanceFontCallback;

import android.graphics.Typeface;

public final class FontRequestCallback extends ResourcesCompat.FontCallback {

    public final TextAppearance appearance;
    public final TextAppearanceFontCallback delegate;

    public FontRequestCallback(TextAppearance appearance, TextAppearanceFontCallback delegate) {
        this.appearance = appearance;
        this.delegate = delegate;
    }

    @Override
    public final void onFontRetrievalFailed(int reason) {
        // Setting fontLoaded stops later loadTypeface and fetchFont calls from requesting the font
        // again after a failure.
        appearance.fontLoaded = true;
        delegate.onFontRetrievalFailed(reason);
    }

    @Override
    public final void onFontRetrieved(Typeface typeface) {
        appearance.typeface = Typeface.create(typeface, appearance.textStyle);
        appearance.fontLoaded = true;
        delegate.onFontRetrieved(appearance.typeface, false);
    }
}
