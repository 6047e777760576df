/*
 * Every member has a default, so an implementer that overrides nothing refuses every fling,
 * ignores aborts and reports a scroll factor of zero.
 */
package app.core;

/** A scrolling view that a fling is handed to (NestedScrollView's fling target). */
public interface FlingTarget {
    /** Flings at the given velocity; false when there is nothing to fling. */
    default boolean onScrolled(float velocity) {
        return false;
    }

    default void abortScroll() {
    }

    default float getVerticalScrollFactor() {
        return 0f;
    }
}
