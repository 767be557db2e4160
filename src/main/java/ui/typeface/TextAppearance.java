/*
 * Reads a text appearance style into fields once, then resolves a typeface and applies it to a
 * TextPaint along with size, colours, shadow, letter spacing and faked bold or italic. typeface
 * and fontLoaded are state shared by the loading methods: ensureTypeface fills in a fallback,
 * loadTypeface loads synchronously, and fetchFont requests the font asynchronously through
 * FontRequestCallback, which writes back into the same fields. applyToPaint goes through
 * applyFont, which puts a usable typeface on the paint at once and re-applies the fetched one
 * later through PaintTypefaceCallback.
 */
package ui.typeface;

import com.google.android.material.R;
import com.google.android.material.resources.MaterialResources;
import com.google.android.material.resources.TextAppearanceFontCallback;
import com.google.android.material.resources.TypefaceUtils;

import androidx.core.content.res.ResourcesCompat;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.TypedValue;

/**
 * Represents Android {@code TextAppearance}.
 *
 * <p>A text appearance specifies the typeface, size, style, and text colour of a text item in
 * an application.
 */
public final class TextAppearance {

    public final int fontId;
    public float textSize;
    public final int fontFamilyIndex;
    public final int textStyle;
    public final ColorStateList shadowColor;
    public final float shadowDx;
    public final float shadowDy;
    public final float shadowRadius;
    public final String fontFamilyName;
    public final float letterSpacing;
    public final boolean hasLetterSpacing;
    public boolean fontLoaded;
    public Typeface typeface;
    public ColorStateList textColor;

    /**
     * Creates {@code TextAppearance}.
     *
     * @param context The current context.
     * @param resId The text appearance resource id in TextAppearance.
     */
    public TextAppearance(Context context, int resId) {
        this.fontLoaded = false;
        // appearance
        TypedArray appearance = context.obtainStyledAttributes(resId, R.styleable.TextAppearance);
        // getDimension returns pixels, so textSize is later set on the paint without further
        // scaling; a missing size gives 0.
        this.textSize = appearance.getDimension(0, 0);
        this.textColor = MaterialResources.getColorStateList(context, appearance, 3);
        MaterialResources.getColorStateList(context, appearance, 4);
        MaterialResources.getColorStateList(context, appearance, 5);
        this.textStyle = appearance.getInt(2, 0);
        // A missing family index defaults to 1, which ensureTypeface maps to SANS_SERIF.
        this.fontFamilyIndex = appearance.getInt(1, 1);
        // Index 12 is used when present, otherwise 10; the same index supplies both fontId and
        // fontFamilyName, and fontId stays 0 when that entry is not a resource reference.
        int autoSizeTextType = (appearance.hasValue(12) ? 12 : 10);
        this.fontId = appearance.getResourceId(autoSizeTextType, 0);
        this.fontFamilyName = appearance.getString(autoSizeTextType);
        appearance.getBoolean(14, false);
        this.shadowColor = MaterialResources.getColorStateList(context, appearance, 6);
        this.shadowDx = appearance.getFloat(7, 0);
        this.shadowDy = appearance.getFloat(8, 0);
        this.shadowRadius = appearance.getFloat(9, 0);
        // The array is released here and must not be read afterwards; the letter-spacing attribute
        // comes from a second styled array.
        appearance.recycle();
        // textLetterSpacing
        TypedArray textLetterSpacing = context.obtainStyledAttributes(resId, R.styleable.MaterialTextAppearance);
        // Presence is recorded separately, so a style that omits letter spacing leaves the paint's
        // own value untouched while an explicit 0 still overrides it.
        hasLetterSpacing = textLetterSpacing.hasValue(0);
        letterSpacing = textLetterSpacing.getFloat(0, 0);
        textLetterSpacing.recycle();
    }

    public final void ensureTypeface() {
        // An already set typeface is kept; a missing one is built first from the family name.
        if(typeface == null && fontFamilyName != null) {
            typeface = Typeface.create(fontFamilyName, textStyle);
        }

        if(typeface == null) {
            final Typeface tf;
            // Fallback when no typeface exists yet: index 1 gives sans serif, 2 serif, 3 monospace
            // and any other value the default face, each with textStyle applied.
            switch (fontFamilyIndex) {
                case 1:
                    tf = Typeface.SANS_SERIF;
                    break;
                case 2:
                    tf = Typeface.SERIF;
                    break;
                case 3:
                    tf = Typeface.MONOSPACE;
                    break;
                default:
                    tf = Typeface.DEFAULT;
            }
            typeface = Typeface.create(tf, textStyle);
        }
    }

    public final Typeface loadTypeface(Context context) {
        // Once loading has finished, whether it succeeded or not, the stored typeface is returned
        // without another lookup.
        if(fontLoaded) {
            return typeface;
        }
        // load typeface
        if(!context.isRestricted()) {
            // Any exception from the lookup is swallowed, and ensureTypeface then supplies the
            // fallback.
            try {
                typeface = ResourcesCompat.getFont(context, fontId);
                if(typeface != null) {
                    typeface = Typeface.create(typeface, textStyle);
                }
            } catch(Exception e) {
            }
        }
        // ensure typeface
        ensureTypeface();
        // Set even after a failed lookup, so the fallback becomes final for this instance.
        fontLoaded = true;
        return typeface;
    }

    public final void fetchFont(final Context context, final TextAppearanceFontCallback callback) {
        // Either branch leaves typeface non-null before any callback runs: a cached font is loaded
        // synchronously, and otherwise the fallback is built.
        if(isFontCached(context)) {
            loadTypeface(context);
        }
        else {
            ensureTypeface();
        }
        // check if font id were specified
        final int fontId = this.fontId;
        // fontId 0 means there is no font resource to request, so the current typeface is treated
        // as final.
        if(fontId == 0) {
            fontLoaded = true;
        }
        if(fontLoaded) {
            // When loading is already done, the callback fires at once on the calling thread and
            // no request is made.
            callback.onFontRetrieved(typeface, true);
            return;
        }
        try {
            final ResourcesCompat.FontCallback fontCallback = new FontRequestCallback(this, callback);
            if(!context.isRestricted()) {
                ResourcesCompat.getFont(
                        context, fontId, fontCallback, null
                );
            } else {
                // A restricted context cannot load the resource, so failure is delivered through
                // fontCallback, whose onFontRetrievalFailed sets fontLoaded.
                fontCallback.callbackFailAsync(-4, null);
            }
        } catch(Resources.NotFoundException e) {
            // A missing resource and any other error both mark loading done and report failure,
            // with different reason codes, so the font is not requested again.
            fontLoaded = true;
            callback.onFontRetrievalFailed(1);
        } catch(Exception e) {
            fontLoaded = true;
            callback.onFontRetrievalFailed(-3);
        }
    }

    /**
     * True only for a non-zero fontId in an unrestricted context, when
     * ResourcesCompat.getCachedFont returns a typeface
     * with no callback given.
     */
    public final boolean isFontCached(Context context) {
        final Typeface fontCache;
        if(fontId != 0) {
            if(!context.isRestricted()) {
                fontCache = ResourcesCompat.getCachedFont(
                        context,
                        fontId);
            }
            else {
                fontCache = null;
            }
        }
        else {
            fontCache = null;
        }
        return fontCache != null;
    }

    /**
     * Configures the paint with the text appearance.
     *
     * @param context The current context.
     * @param paint The paint to configure.
     */
    public final void applyToPaint(Context context, TextPaint paint, TextAppearanceFontCallback callback) {
        // The font is applied first; colours are then resolved against the paint's drawableState,
        // with black when there is no text colour and transparent when there is no shadow colour.
        applyFont(context, paint, callback);
        paint.setColor(
                textColor != null ?
                textColor.getColorForState(paint.drawableState, textColor.getDefaultColor())
                : Color.BLACK
        );
        paint.setShadowLayer(
                shadowRadius, shadowDx, shadowDy, shadowColor != null ?
                shadowColor.getColorForState(paint.drawableState, shadowColor.getDefaultColor()) :
                Color.TRANSPARENT
        );
    }

    public final void applyFont(Context context, TextPaint paint, TextAppearanceFontCallback callback) {
        // A cached font is applied synchronously. Otherwise the fallback goes onto the paint now
        // and fetchFont re-applies the real font through PaintTypefaceCallback, which may happen
        // immediately when there is nothing to fetch.
        if(isFontCached(context)) {
            applyTypefaceToPaint(context, paint, loadTypeface(context));
        }
        else {
            ensureTypeface();
            applyTypefaceToPaint(context, paint, typeface);
            fetchFont(context, new PaintTypefaceCallback(this, context, paint, callback));
        }
    }

    public final void applyTypefaceToPaint(Context ctx, TextPaint paint, Typeface tf) {
        // A non-null result from maybeCopyWithFontWeightAdjustment for the current configuration
        // replaces tf.
        Typeface newTf = TypefaceUtils.maybeCopyWithFontWeightAdjustment(
                ctx.getResources().getConfiguration(), tf
        );
        if(newTf != null) {
            tf = newTf;
        }
        paint.setTypeface(tf);
        // fake holds styles that were requested but are missing from the face: textStyle
        // BOLD_ITALIC (3) on a BOLD face (1) gives 3 & ~1 = 2, so italic is simulated with a -0.25
        // skew and bold is not faked.
        int fake = textStyle & ~tf.getStyle();
        paint.setFakeBoldText((fake & Typeface.BOLD) != 0);
        paint.setTextSkewX((fake & Typeface.ITALIC) != 0 ? -0.25F : 0);
        paint.setTextSize(textSize);
        if(hasLetterSpacing) {
            paint.setLetterSpacing(letterSpacing);
        }
    }
}
