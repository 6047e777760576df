/*
 * Holds the crop editor's zoom, pan and crop state for gesture code to change. applyTransform
 * redraws after a change and can first clamp the pan offset. Flings run through a FlingRunnable
 * posted on this view, and stopFling halts them.
 */
package dralalio.launcher.theming.editor;

import android.content.Context;
import android.graphics.PointF;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.ScaleGestureDetector;
import android.view.View;

import app.core.FlingRunnable;

/**
 * The wallpaper crop editor's view: its zoom scale and pan offset, which ViewGestureListener drives
 * with taps, drags and flings.
 */
public final class WallpaperCropView extends View {
    public final ScaleGestureDetector scaleDetector;
    public float scale = 1.0f;
    public final PointF panOffset = new PointF();
    /** The range the pan offset may take. */
    public final RectF panBounds = new RectF();
    public final FlingRunnable flingRunnable;
    /** Maps the wallpaper bitmap onto the view. */
    public final android.graphics.Matrix matrix = new android.graphics.Matrix();
    /** The part of the view the wallpaper is cut to, in view coordinates. */
    public final RectF cropRect = new RectF();

    public WallpaperCropView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener());
        // The fling runnable is bound to this view, which is also the view stopFling removes it
        // from.
        this.flingRunnable = new FlingRunnable(this);
    }

    /** With clamp, the pan offset is held inside panBounds; then the view is redrawn. */
    public void applyTransform(boolean clamp) {
        if (clamp) {
            // Clamps each axis into its bounds: with left -100 and right 0, an x of 30 becomes 0
            // and an x of -150 becomes -100.
            panOffset.x = Math.max(panBounds.left, Math.min(panOffset.x, panBounds.right));
            panOffset.y = Math.max(panBounds.top, Math.min(panOffset.y, panBounds.bottom));
        }
        invalidate();
    }

    /** The wallpaper palette's base colour shows where the picture does not reach. */
    public void setWallpaperBaseColor(int color) {
        setBackgroundColor(color);
    }

    public static void stopFling(WallpaperCropView view) {
        FlingRunnable fling = view.flingRunnable;
        // Clearing the flag, finishing both scrollers at once and removing the posted runnable
        // together leave nothing queued to move the pan.
        fling.running = false;
        fling.horizontal.scroller.forceFinished(true);
        fling.vertical.scroller.forceFinished(true);
        view.removeCallbacks(fling);
    }
}
