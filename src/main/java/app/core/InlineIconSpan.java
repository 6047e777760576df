/*
 * Replaces a text range with a square drawable whose side is text size times scale; getSize and
 * draw compute it the same way, so the reserved width and the drawn width match.
 */
package app.core;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ReplacementSpan;

/**
 * Draws a drawable in place of the spanned text, sized as a multiple of the text size and sitting
 * on the baseline; with tintWithText it takes the text's colour.
 */
public final class InlineIconSpan extends ReplacementSpan {
    public final Drawable drawable;
    public final float scale;
    public final boolean tintWithText;

    public InlineIconSpan(Drawable drawable, float scale, boolean tintWithText) {
        this.drawable = drawable;
        this.scale = scale;
        this.tintWithText = tintWithText;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        // Leaves fm untouched, so the line's height still comes from the font's own metrics.
        return Math.round(paint.getTextSize() * scale);
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom,
            Paint paint) {
        int size = Math.round(paint.getTextSize() * scale);
        drawable.setBounds(0, 0, size, size);
        if (tintWithText) {
            drawable.setTint(paint.getColor());
        }
        canvas.save();
        // Puts the icon's bottom edge on the descent line: text size 40 and scale 1.2 give a side
        // of 48, so with baseline 100 and descent 10 it spans 62 to 110.
        canvas.translate(x, y - size + paint.getFontMetricsInt().descent);
        drawable.draw(canvas);
        canvas.restore();
    }
}
