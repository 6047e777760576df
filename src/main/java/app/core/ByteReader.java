/*
 * A thin wrapper around a Media3 ParsableByteArray that SampleParser reads through. Every read
 * moves the shared position forward.
 */
package app.core;

import androidx.media3.common.util.ParsableByteArray;

/** Media3's ParsableByteArray under the names SampleParser reads with. */
public final class ByteReader {
    public final ParsableByteArray array = new ParsableByteArray();

    /**
     * The order of the arguments is swapped here to match ParsableByteArray.reset(data, limit).
     */
    public void reset(int limit, byte[] data) {
        array.reset(data, limit);
    }

    public void skipBytes(int count) {
        array.skipBytes(count);
    }

    public int readUnsignedByte() {
        return array.readUnsignedByte();
    }

    /**
     * Reads two bytes, big-endian. For example, bytes 0x01 0x02 give 258.
     */
    public int readUnsignedShort() {
        return array.readUnsignedShort();
    }

    /**
     * Returns a long, because an unsigned 32-bit value can go above Integer.MAX_VALUE.
     */
    public long readUnsignedInt() {
        return array.readUnsignedInt();
    }

    public void readBytes(byte[] buffer, int offset, int length) {
        array.readBytes(buffer, offset, length);
    }
}
