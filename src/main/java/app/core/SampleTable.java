/*
 * Mutable holder for the per-sample arrays of one track (sizes, offsets, timestamps, sync flags
 * and encryption flags), together with a cursor and a scratch buffer.
 */
package app.core;

public final class SampleTable {
    public TrackInfo trackInfo;
    public int[] sampleSizes;
    public int[] sampleOffsets;
    public long[] sampleTimestamps;
    public long[] sampleTimesUs;
    public boolean[] sampleSyncFlags;
    public boolean[] sampleEncryptedFlags;
    public final ParsableBuffer scratchBuffer;
    public int sampleCount;
    public int sampleIndex;
    public long baseOffset;
    public long timeUs;
    public boolean isLastSample;
    public boolean isSyncSample;
    public boolean isEncrypted;
    public SampleSource dataSource;
    public long durationUs;

    /**
     * The arrays start empty rather than null, so their lengths can be read before any samples are
     * filled in.
     */
    public SampleTable() {
        sampleTimestamps = new long[0];
        sampleSizes = new int[0];
        sampleOffsets = new int[0];
        sampleTimesUs = new long[0];
        sampleSyncFlags = new boolean[0];
        sampleEncryptedFlags = new boolean[0];
        scratchBuffer = new ParsableBuffer();
    }
}
