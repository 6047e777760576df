/*
 * A FrameLayout that stores a reference to its RubberBandLayout, set through setRubberBandLayout
 * or the public field after inflation; until then it is null.
 */
package dralalio.launcher.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** The content of a RubberBandLayout, which it moves with. */
public class MotionLayoutRubberBandChild extends FrameLayout {
    public RubberBandLayout rubberBandLayout;

    public MotionLayoutRubberBandChild(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRubberBandLayout(RubberBandLayout rubberBandLayout) {
        this.rubberBandLayout = rubberBandLayout;
    }
}
