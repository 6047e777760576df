/*
 * Checks that SesameConfigActivity finishes during onCreate: after create() alone, before start or
 * resume, it is already finishing.
 */
package dralalio.launcher.sesame;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SesameConfigActivityTest {

    @Test
    public void finishesRightAfterCreate() {
        SesameConfigActivity activity = Robolectric.buildActivity(SesameConfigActivity.class).create().get();
        assertTrue(activity.isFinishing());
    }
}
