/*
 * A frame layout that paints an optional scroll controller over its children, repaints when that
 * controller is replaced, and passes its new width to the controller on resize.
 */
package dralalio.launcher.preview;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import app.core.AbstractScrollController;

public final class PreviewScrollbarView extends FrameLayout {
	public PreviewScrollbarView(Context context, AttributeSet attributeSet) {
		super(context, attributeSet, 0, 0);
		// Lets the draw pass run for this layout, so the scrollbar override below is reached even
		// though the layout paints nothing of its own.
		setWillNotDraw(false);
	}
	
	@Override
	public final void draw(Canvas canvas) {
		// Children are drawn first, so the scrollbar lands on top of them.
		super.draw(canvas);
		if (scrollbar != null) {
			scrollbar.drawScrollbar(canvas);
		}
	}
	
	public final AbstractScrollController getScrollbar() {
		return scrollbar;
	}
	
	@Override
	public final void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
		super.onSizeChanged(width, height, oldWidth, oldHeight);
		
		if (scrollbar != null) {
			scrollbar.setViewWidth(width);
		}
	}
	
	public final void setScrollbar(AbstractScrollController scrollbar) {
		this.scrollbar = scrollbar;
		// Schedules a redraw so the new controller, or its removal when null, shows at once.
		invalidate();
	}
	
	public AbstractScrollController scrollbar;
}
