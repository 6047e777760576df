/*
 * Callback contract for a video output: a ready surface, dropped frames, wake-up requests, and
 * size, offset, value and index changes.
 */
package app.core;

/** Hears of a video output's frames, size and wake-ups. */
public interface FrameListener {
    void notifySurfaceReady();

    void onFrameDropped();

    void requestWakeup();

    void onSizeChanged(SizeInfo size);

    void onOffsetChanged(int index, float offset);

    void onValueChanged(int value);

    void onIndexChanged(int index);
}
