/*
 * Paints the scrollbar as a strip four density-independent pixels wide at the right edge of width,
 * spanning the target's full height. The colour comes from setColorScheme and the alpha from
 * locked.
 */
package app.core;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

/** The preview list's scrollbar, painted by its PreviewScrollbarView in the scheme's text colour; faint while locked. */
public final class PreviewListAdapter extends AbstractScrollController {
    public final View targetView;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public boolean locked;

    public PreviewListAdapter(View targetView) {
        this.targetView = targetView;
    }

    public void setColorScheme(ColorScheme scheme) {
        paint.setColor(scheme.textColor);
        // Invalidating the view makes it redraw with the new colour.
        targetView.invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Alpha is set on every draw after the colour, since setColor also replaces alpha; locked
        // gives 0x40, about a quarter of full opacity.
        paint.setAlpha(locked ? 0x40 : 0xff);
        // At density 2 this is 8 pixels, so the strip runs from width minus 8 to width.
        float thickness = targetView.getResources().getDisplayMetrics().density * 4;
        canvas.drawRect(width - thickness, 0, width, targetView.getHeight(), paint);
    }
}
