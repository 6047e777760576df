/*
 * Declares one callback, onWakeup, with no arguments and no result.
 */
package app.core;

/** Woken when a video output needs frames again. */
public interface WakeupListener {
    void onWakeup();
}
