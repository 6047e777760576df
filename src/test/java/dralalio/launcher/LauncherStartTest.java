/*
 * Smoke test: Robolectric starts the application class from the manifest, and HomeActivity can be
 * driven through its whole start-up to the resumed state.
 */
package dralalio.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.lifecycle.Lifecycle;
import dralalio.launcher.core.LauncherApplication;
import dralalio.launcher.ui.HomeActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LauncherStartTest {

    @Test
    public void applicationStartsAndHomeActivityResumes() {
        // Robolectric creates the application named in the manifest, so this fails if the manifest
        // names a different class.
        assertTrue(RuntimeEnvironment.getApplication() instanceof LauncherApplication);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        assertEquals(Lifecycle.State.RESUMED, home.getLifecycle().getCurrentState());
    }
}
