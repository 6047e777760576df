/*
 * A plain FrameLayout with the (Context, AttributeSet) constructor that XML inflation calls; it
 * adds no behaviour here.
 */
package dralalio.launcher.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** The frame whose content stretches when a list inside it is pulled past its end. */
public class RubberBandLayout extends FrameLayout {
    public RubberBandLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
