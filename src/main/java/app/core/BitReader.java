/*
 * Reads bits by rebuilding a ParsableBitArray on each call, so the public fields are the only
 * state and can be changed between calls.
 */
package app.core;

import androidx.media3.common.util.ParsableBitArray;

/**
 * A bit reader whose position its caller may set through the fields; each read hands on to
 * Media3's ParsableBitArray at that position and stores where it ended.
 */
public final class BitReader {
    public byte[] data;
    public int byteOffset;
    public int bitOffset;
    public int byteLimit;

    private ParsableBitArray atPosition() {
        ParsableBitArray bits = new ParsableBitArray(data, byteLimit);
        bits.setPosition(byteOffset * 8 + bitOffset);
        return bits;
    }

    private void keepPosition(ParsableBitArray bits) {
        // Example: byteOffset 1 and bitOffset 5 give bit position 13; readBits(6) ends at 19,
        // stored back as byteOffset 2 and bitOffset 3.
        byteOffset = bits.getPosition() / 8;
        bitOffset = bits.getPosition() % 8;
    }

    public void skipBits(int count) {
        ParsableBitArray bits = atPosition();
        bits.skipBits(count);
        keepPosition(bits);
    }

    public int readBits(int count) {
        ParsableBitArray bits = atPosition();
        int value = bits.readBits(count);
        keepPosition(bits);
        return value;
    }
}
