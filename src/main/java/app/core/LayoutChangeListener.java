/*
 * Reacts to the list's first layout change and then offsets its content by the toolbar's height.
 * onLayoutChange only unregisters the listener and posts the work. startBelowToolbar runs later,
 * reads the toolbar's measured height, and adjusts the list's clip, padding and scroll position.
 */
package app.core;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Kind 3: once the wallpaper list is laid out, starts it below the toolbar (the same adjustment the
 * screen makes when the list is already laid out), then removes itself. The toolbar, a later sibling,
 * is laid out after the list, so its height is read once that layout pass is over.
 */
public final class LayoutChangeListener implements View.OnLayoutChangeListener {
    public final View toolbar;
    public final RecyclerView list;
    public final int kind;

    public LayoutChangeListener(View toolbar, RecyclerView list, int kind) {
        this.toolbar = toolbar;
        this.list = list;
        this.kind = kind;
    }

    @Override
    public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Removed first, so the listener acts once even when the toolbar is missing or the list
        // lays out again.
        list.removeOnLayoutChangeListener(this);
        if (toolbar == null) {
            return;
        }
        list.post(this::startBelowToolbar);
    }

    private void startBelowToolbar() {
        int toolbarHeight = toolbar.getHeight();
        // Example: a 112 px toolbar clips everything above y = 56, so rows that scroll under the
        // toolbar vanish from its middle upward. The bottom of the clip is left open.
        list.setClipBounds(new Rect(0, toolbarHeight / 2, list.getWidth(), Integer.MAX_VALUE));
        // The toolbar height is added to the current top padding, so each run shifts the list by
        // one more toolbar height. The listener's self-removal keeps this to a single run.
        list.setPadding(list.getPaddingLeft(), list.getPaddingTop() + toolbarHeight, list.getPaddingRight(), list.getPaddingBottom());
        // Scrolls to the first row so that it shows just below the new padding instead of keeping
        // the old offset.
        list.scrollToPosition(0);
    }
}
