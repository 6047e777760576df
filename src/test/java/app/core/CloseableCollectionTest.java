/*
 * Checks that closeQuietly closes the Closeable it is given and does nothing on null. An
 * IOException from close comes back as a RuntimeException carrying it as the cause.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.IOException;

import org.junit.Test;

public class CloseableCollectionTest {

    @Test
    public void closesTheCloseableAndSkipsNull() {
        boolean[] closed = {false};
        CloseableCollection.closeQuietly(() -> closed[0] = true);
        CloseableCollection.closeQuietly(null);
        assertTrue(closed[0]);
    }

    @Test
    public void aFailedCloseIsRethrownWrapped() {
        IOException failure = new IOException("disk");
        try {
            CloseableCollection.closeQuietly(() -> {
                throw failure;
            });
            fail();
        } catch (RuntimeException e) {
            // The cause must be the same IOException, so callers can still inspect the original
            // failure.
            assertEquals(failure, e.getCause());
        }
    }
}
