package app.core;

import java.util.WeakHashMap;

/** ViewCompat's per-view tag map, read before a listener is set. */
public final class ViewTags {
    public static final WeakHashMap tagMap = new WeakHashMap();

    private ViewTags() {
    }
}
