package dralalio.launcher.core;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import app.core.Injector;
import app.core.MemoryManagementInitializer;
import app.core.ReflectionFactory;
import app.core.ServiceLocator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LauncherApplicationTest {

    /** The running application's graph: each registered type resolves, a singleton to one instance. */
    @Test
    public void startBuildsTheGraph() {
        LauncherApplication application = (LauncherApplication) RuntimeEnvironment.getApplication();
        Injector root = ServiceLocator.getInstance().scopeRegistry.rootScope;

        assertSame(application, root.get(ReflectionFactory.keyOf(Context.class), null, null));
        assertSame(application, root.get(ReflectionFactory.keyOf(Application.class), null, null));
        assertTrue(application.memoryManager instanceof MemoryManagementInitializer);
    }
}
