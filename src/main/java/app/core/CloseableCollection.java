/*
 * Keeps ordered sets of plain and keyed closeables with a lock and a closed flag, plus a helper
 * that closes a single closeable.
 */
package app.core;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;

public final class CloseableCollection {
    public final LinkedHashSet closeables = new LinkedHashSet<>();
    public final LinkedHashMap keyedCloseables = new LinkedHashMap<>();
    public final LockObject lock = new LockObject();
    public volatile boolean isClosed;

    /**
     * Skips null; any exception raised by reportClose is rethrown wrapped in a RuntimeException.
     */
    public static void closeQuietly(AutoCloseable closeable) {
        if (closeable != null) {
            try {
                MessageFormatter.reportClose(closeable);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
    }
}
