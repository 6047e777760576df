/*
 * A function invoked by the wallpaper collection screen. The kind, fixed at construction, selects
 * which of three actions runs. Each action works directly on the activity's views and state.
 */
package app.core;

import android.view.View;

import dralalio.launcher.theming.wallpapers.WallpaperCollectionActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The wallpaper collection's actions, by kind: 0 back closes the expanded wallpaper, 1 (the
 * header) picks an own image, 2 (the footer) scrolls back to the top.
 */
public final class CollectionCallback implements Function0<Unit> {
    public final WallpaperCollectionActivity activity;
    public final int kind;

    public CollectionCallback(WallpaperCollectionActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Unit invoke() {
        if (kind == 0) {
            activity.expandedWallpaper.setVisibility(View.GONE);
            activity.setWallpaperExpanded(false);
            // The view is hidden, the expanded flag cleared and the back callback disabled
            // together, so all three reflect the collapsed state at once.
            activity.getBackCallback().setEnabled(false);
        } else if (kind == 1) {
            // Reuses ViewClickListener's kind 15 with a null view, so that action must not depend
            // on the clicked view.
            new ViewClickListener(15, activity).onClick(null);
        } else {
            // Any kind other than 0 and 1 lands here, not just 2; the scroll to position 0 is
            // animated.
            activity.recyclerView.smoothScrollToPosition(0);
        }
        return Unit.INSTANCE;
    }
}
