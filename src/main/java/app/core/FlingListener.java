/*
 * A single-method interface, so a lambda can serve as the listener.
 */
package app.core;

/** Told the signed velocity when FlingAnimator stops an overscrolling fling. */
public interface FlingListener {
    void onFling(float velocity);
}
