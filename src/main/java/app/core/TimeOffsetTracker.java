/*
 * Wraps one Media3 TimestampAdjuster and mirrors its timestamp offset in a public field.
 */
package app.core;

import androidx.media3.common.util.TimestampAdjuster;

/** Media3's TimestampAdjuster; offset is its timestamp offset as of the last sample adjusted. */
public final class TimeOffsetTracker {
    public final TimestampAdjuster adjuster;
    public long offset;

    public TimeOffsetTracker(long firstSampleTimestampUs) {
        adjuster = new TimestampAdjuster(firstSampleTimestampUs);
        offset = adjuster.getTimestampOffsetUs();
    }

    /**
     * synchronized makes the adjustment and the offset update a single step for threads that share
     * the tracker.
     */
    public synchronized long adjustSample(long timeUs) {
        long adjusted = adjuster.adjustSampleTimestamp(timeUs);
        // Read back after every sample, since the adjuster may settle its offset during a call.
        offset = adjuster.getTimestampOffsetUs();
        return adjusted;
    }

    /** A 90 kHz presentation time in microseconds on the sample's clock. */
    public long adjustTimestamp(long pts90Khz) {
        return adjuster.adjustTsTimestamp(pts90Khz);
    }
}
