/*
 * Counts bytes as they pass through and throws once the running total exceeds LIMIT.
 */
package app.core;

import dralalio.launcher.util.io.LimitedInputStream$LimitExceededException;

import java.io.BufferedInputStream;
import java.io.FilterInputStream;
import java.io.IOException;

/** A shared theme file as it is read: at most LIMIT bytes, more throws LimitExceededException. */
public final class PeekableInputStream extends FilterInputStream {
    public static final long LIMIT = 15000000L;
    private long read;

    public PeekableInputStream(BufferedInputStream in) {
        super(in);
    }

    private int count(int n) throws IOException {
        // End of stream (-1) and zero-length reads add nothing; the check runs after the read, so
        // the bytes that cross the limit are already in the caller's buffer. For example, at
        // 14,999,990 bytes a 20-byte read makes 15,000,010 and throws.
        if (n > 0 && (read += n) > LIMIT) {
            throw new LimitedInputStream$LimitExceededException();
        }
        return n;
    }

    @Override
    public int read() throws IOException {
        int b = super.read();
        // A single byte counts as 1, while -1 at end of stream is passed on uncounted.
        count(b < 0 ? -1 : 1);
        return b;
    }

    @Override
    public int read(byte[] buffer, int offset, int length) throws IOException {
        return count(super.read(buffer, offset, length));
    }
}
