/*
 * Checks that MainThreadCheck.isOffMainThread is false on the thread Robolectric runs the test on
 * and true on a newly started thread.
 */
package app.core;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainThreadCheckTest {

    @Test
    public void tellsMainThreadFromOthers() throws Exception {
        MainThreadCheck check = new MainThreadCheck();
        assertFalse(MainThreadCheck.isOffMainThread(check));
        boolean[] off = {false};
        Thread other = new Thread(() -> off[0] = MainThreadCheck.isOffMainThread(check));
        other.start();
        // join waits for the other thread, so off[0] holds its answer when the assert reads it.
        other.join();
        assertTrue(off[0]);
    }
}
