/*
 * Provides equality that allows null and a loop that fills a byte buffer completely.
 */
package app.core;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.util.Objects;

public final class TextUtils {
    private TextUtils() {
    }

    public static boolean areEqual(Object a, Object b) {
        // Two nulls are equal, and a single null is never equal to a non-null value.
        return Objects.equals(a, b);
    }

    /** Fills buffer from the stream; a stream that ends first throws EOFException. */
    public static void readFully(InputStream in, byte[] buffer) throws IOException {
        int done = 0;
        while (done < buffer.length) {
            // One read may return fewer bytes than asked, so the loop repeats. A 10-byte buffer
            // over a 6-byte stream gets 6 bytes, then read returns -1 and EOFException leaves the
            // buffer partly written.
            int n = in.read(buffer, done, buffer.length - done);
            if (n < 0) {
                throw new EOFException();
            }
            done += n;
        }
    }
}
