/*
 * Draws the section scrollbar by handing its canvas, touches and size changes to a
 * SectionScrollController that is set from outside. Until controller is set, the view draws only
 * its own background and takes no touches.
 */
package dralalio.launcher.scrollbar;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import app.core.SectionScrollController;

/** The view the section scrollbar is drawn on; it hands its touches and height to the controller. */
public final class ScrollbarView extends View {
    public SectionScrollController controller;

    public ScrollbarView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public void draw(Canvas canvas) {
        // The controller paints after the view's own drawing, so the scrollbar lies on top of the
        // background.
        super.draw(canvas);
        if (controller != null) {
            controller.drawScrollbar(canvas);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false when there is no controller lets the touch go on to the views beneath.
        return controller != null && controller.onTouchEvent(event);
    }

    @Override
    protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        if (controller != null) {
            controller.onHeightChanged(width);
        }
    }
}
