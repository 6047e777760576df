/*
 * Routes gesture callbacks from a GestureDetector to one of two targets chosen by kind. For the
 * wallpaper crop view it toggles zoom on double tap, pans on scroll and starts a two-axis fling on
 * fling, all working on the view's shared panOffset and panBounds; scrolling stops any running
 * fling first. For the home activity only an upward fling is acted on, and it is handed to the UI
 * controller's fling handler. Callbacks a kind does not handle defer to SimpleOnGestureListener's
 * defaults.
 */
package app.core;

import android.animation.ValueAnimator;
import android.graphics.PointF;
import android.graphics.RectF;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MotionEvent;

import dralalio.launcher.theming.editor.WallpaperCropView;
import dralalio.launcher.ui.HomeActivity;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class ViewGestureListener extends GestureDetector.SimpleOnGestureListener {
    // 0: home screen swipe handling, 1: wallpaper crop view gestures.
    public final int kind;
    public final KeyEvent.Callback target;

    @Override
    public boolean onDoubleTapEvent(final MotionEvent e) {
        boolean ret = false;
        switch (kind) {
        case 1: {
            final WallpaperCropView cropView = (WallpaperCropView)this.target;
            // Acts when the second tap lifts and no pinch gesture is in progress.
            if (e.getAction() == MotionEvent.ACTION_UP && !cropView.scaleDetector.isInProgress()) {
                final float scale = cropView.scale;
                // Toggles zoom: a scale of exactly 1 animates to 3, and any other scale, such as
                // 2.5, animates back to 1.
                final float t =
                    (scale == 1f) ? 3f : 1f;
                final ValueAnimator animator = ValueAnimator.ofFloat(scale, t);
                animator.setDuration(300);
                animator.setInterpolator(Interpolators.standard);
                animator.addUpdateListener(new LaurelUpdateListener(9, cropView));
                animator.addListener(new CropAnimatorListener(cropView, 1));
                animator.addListener(new CropAnimatorListener(cropView, 0));
                animator.start();
                ret = true;
            }
            break;
        }
        default: {
            ret = super.onDoubleTapEvent(e);
            break;
        }
        }
        return ret;
    }

    @Override
    public boolean onDown(final MotionEvent e) {
        boolean ret = false;
        switch (kind) {
        // A disabled crop view reports the down event as not handled.
        case 1: ret = ((WallpaperCropView)this.target).isEnabled(); break;
        default: ret = super.onDown(e); break;
        }
        return ret;
    }

    @Override
    public boolean onScroll(
        final MotionEvent e1,
        final MotionEvent e2,
        final float dx,
        final float dy) {
        boolean ret = false;
        switch (kind) {
        case 1: {
            final WallpaperCropView cropView = (WallpaperCropView)this.target;
            // Stopping the fling first keeps it from moving panOffset while the finger is dragging
            // it.
            WallpaperCropView.stopFling(cropView);
            cropView.panOffset.offset(dx, dy);
            cropView.applyTransform(true);
            ret = true;
            break;
        }
        default: {
            ret = super.onScroll(e1, e2, dx, dy);
            break;
        }
        }
        return ret;
    }

    @Override
    public final boolean onFling(
        final MotionEvent e1,
        final MotionEvent e2,
        final float velocityX,
        final float velocityY) {
        boolean ret = false;
        switch (kind) {
        case 0: {
            final HomeActivity activity = (HomeActivity)this.target;
            if (!activity.isDestroyed()) {
                // Accepts only flings that move up faster than they move sideways, since a
                // negative velocityY is upward on screen. For example, velocityY -2000 with
                // velocityX 500 passes, while velocityY -300 with velocityX 500 does not.
                if (-velocityY > Math.abs(velocityX)) {
                    final HomeUiController uiController =
                        activity.getUiController();
                    final FloatingActionButton fab =
                        (activity.fab == null) ?
                        null :
                        activity.fab;
                    final FlingHandler flingHandler =
                        uiController.flingHandler;
                    final FlingHandler handler =
                        (flingHandler != null) ?
                        flingHandler : null;
                    // The fling is reported as consumed only when the handler says it handled it.
                    if (handler.handleFling(fab, velocityY)) {
                        ret = true;
                    }
                }
            }
            break;
        }
        default: {
            final FlingRunnable flingRunnable = ((WallpaperCropView)this.target).flingRunnable;
            // Velocities are negated and truncated to int, so velocityX 1234.7 gives vx -1234.
            // This moves the pan the same way onScroll's distances move it.
            final int vx = -(int)velocityX;
            final int vy = -(int)velocityY;
            flingRunnable.running = true;
            final FlingAnimator horizontal = flingRunnable.horizontal;
            final WallpaperCropView cropView = flingRunnable.view;
            final PointF currentPan =
                cropView.panOffset;
            final float x = currentPan.x;
            final RectF range = cropView.panBounds;
            final float left = range.left;
            final float right = range.right;
            // Each axis gets its own one-dimensional fling in the scroller's x slot, held between
            // the matching panBounds edges. The velocity and bounds are also kept on the animator.
            horizontal.scroller.fling((int)x, 0, vx, 0, (int)left, (int)right, 0, 0, Integer.MAX_VALUE, 0);
            horizontal.velocity = vx;
            horizontal.minOffset = left;
            horizontal.maxOffset = right;
            final FlingAnimator vertical =
                flingRunnable.vertical;
            final float y = currentPan.y;
            final float top = range.top;
            final float bottom = range.bottom;
            vertical.scroller.fling((int)y, 0, vy, 0, (int)top, (int)bottom, 0, 0, Integer.MAX_VALUE, 0);
            vertical.velocity = vy;
            vertical.minOffset = top;
            vertical.maxOffset = bottom;
            // Schedules flingRunnable on the view's next animation frame.
            cropView.postOnAnimation(flingRunnable);
            ret = true;
            break;
        }
        }
        return ret;
    }

    public ViewGestureListener(final KeyEvent.Callback target, final int what) {
        this.kind = what;
        this.target = target;
    }

}
