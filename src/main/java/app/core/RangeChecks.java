/*
 * One static check that throws ArrayIndexOutOfBoundsException when a slice falls outside its
 * array.
 */
package app.core;

/** OkHttp's checkOffsetAndCount: the slice [offset, offset + count) must lie in an array of that size. */
public final class RangeChecks {
    private RangeChecks() {
    }

    public static void checkRange(long size, long offset, long count) {
        // Or-ing flags either value being negative, and subtracting avoids overflow. With size 10,
        // offset 8 and count 3, this throws.
        if ((offset | count) < 0 || offset > size || size - offset < count) {
            throw new ArrayIndexOutOfBoundsException("size=" + size + " offset=" + offset + " count=" + count);
        }
    }
}
