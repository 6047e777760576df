/*
 * Stream copying helper.
 */
package app.core;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class StreamUtils {
    private StreamUtils() {
    }

    public static long copyStream(InputStream in, OutputStream out) throws IOException {
        // Copies in 8192-byte chunks, so 20000 bytes take three writes: 8192, 8192 and 3616.
        byte[] buffer = new byte[8192];
        long total = 0;
        // read returns -1 only at the end of the stream. Neither stream is closed or flushed here.
        for (int n; (n = in.read(buffer)) >= 0; total += n) {
            out.write(buffer, 0, n);
        }
        return total;
    }
}
