/*
 * Drives a two-axis fling for the crop view. On each frame it pulls the next offset from both
 * animators, writes whichever is present into the view's pan offset, reapplies the transform and
 * reposts itself until both animators return null.
 */
package app.core;

import dralalio.launcher.theming.editor.WallpaperCropView;

/**
 * Moves the crop view's pan offset frame by frame while its two scrollers fling, and stops when
 * both have settled.
 */
public final class FlingRunnable implements Runnable {
    public final WallpaperCropView view;
    public final FlingAnimator horizontal;
    public final FlingAnimator vertical;
    public boolean running;

    public FlingRunnable(WallpaperCropView view) {
        this.view = view;
        // The view clamps the pan to its bounds on every frame, so an overscroll needs no listener.
        this.horizontal = new FlingAnimator(view.getContext(), new FlingState(), velocity -> { });
        this.vertical = new FlingAnimator(view.getContext(), new FlingState(), velocity -> { });
    }

    @Override
    public void run() {
        // The flag gates every frame, so a caller must set it true before posting; clearing it
        // stops the loop at the next frame.
        if (!running) {
            return;
        }
        Float x = horizontal.nextOffset();
        Float y = vertical.nextOffset();
        if (x != null) {
            view.panOffset.x = x;
        }
        if (y != null) {
            view.panOffset.y = y;
        }
        view.applyTransform(true);
        // The loop stays alive while either axis still moves. For example, x null and y 12f
        // updates only y and reposts.
        if (x != null || y != null) {
            view.postOnAnimation(this);
        } else {
            running = false;
        }
    }
}
