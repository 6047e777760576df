/*
 * Draws a square drawable sized from the paint's font metrics.
 */
package app.core;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ReplacementSpan;

/** Draws an icon in place of a character, sized to the text: scale times the font's height, on its baseline or centred. */
public final class ScaledImageSpan extends ReplacementSpan {
    public final Drawable drawable;
    public final float scale;
    public final boolean centered;

    public ScaledImageSpan(Drawable drawable, float scale, boolean centered) {
        this.drawable = drawable;
        this.scale = scale;
        this.centered = centered;
    }

    private int size(Paint paint) {
        Paint.FontMetricsInt metrics = paint.getFontMetricsInt();
        // ascent is negative, so descent minus ascent is the font's full height; e.g. ascent -30,
        // descent 8 and scale 1.2 give 38 × 1.2 = 45.6, rounded to 46.
        return Math.round((metrics.descent - metrics.ascent) * scale);
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        // Width equals height, and fm is left untouched, so the line height is unchanged.
        return size(paint);
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        int size = size(paint);
        drawable.setBounds(0, 0, size, size);
        canvas.save();
        // Centred: top 0, bottom 50 and size 46 put the icon's top at 2; otherwise its bottom sits
        // on baseline y.
        canvas.translate(x, centered ? (top + bottom - size) / 2f : y - size);
        drawable.draw(canvas);
        canvas.restore();
    }
}
