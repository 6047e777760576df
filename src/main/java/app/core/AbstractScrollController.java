package app.core;

import android.graphics.Canvas;

/**
 * A scrollbar painted by the view that holds it: the view passes its width and its canvas on.
 */
public abstract class AbstractScrollController {
    public int width;

    public void setViewWidth(int width) {
        this.width = width;
    }

    public final void drawScrollbar(Canvas canvas) {
        onDraw(canvas);
    }

    public void onDraw(Canvas canvas) {
    }
}
