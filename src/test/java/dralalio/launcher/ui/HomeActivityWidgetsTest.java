package dralalio.launcher.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import app.core.LauncherAppWidgetHost;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityWidgetsTest {

    @Test
    public void widgetHostListensWhileTheHomeScreenIsStarted() {
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        LauncherAppWidgetHost host = controller.get().widgetHost;
        assertTrue(shadowOf(host).isListening());
        assertEquals(1, host.refCounter.count);

        controller.pause().stop();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(shadowOf(host).isListening());
        assertEquals(0, host.refCounter.count);
    }

    @Test
    public void anUnpairedStopThrows() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).create().get();
        assertThrows(IllegalArgumentException.class, () -> home.widgetHost.stopListening());
    }
}
