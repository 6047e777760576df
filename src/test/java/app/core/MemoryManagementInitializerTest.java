/*
 * Checks that MemoryManagementInitializer stores itself in LauncherApplication.memoryManager when
 * built with that application. Given any other Context, it reports an IllegalArgumentException to
 * ErrorLogging instead of throwing it from the constructor.
 */
package app.core;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.ContextWrapper;

import dralalio.launcher.core.LauncherApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MemoryManagementInitializerTest {

    @Test
    public void registersItselfOnTheLauncherApplication() {
        LauncherApplication application = (LauncherApplication) RuntimeEnvironment.getApplication();

        MemoryManagementInitializer manager = new MemoryManagementInitializer(application);

        assertSame(manager, application.memoryManager);
    }

    @Test
    public void anotherContextIsReportedNotThrown() throws Exception {
        // Counting the records first lets the check skip errors that earlier tests may have
        // logged.
        int before = ErrorLogging.get().core.records.size();

        new MemoryManagementInitializer(new ContextWrapper(RuntimeEnvironment.getApplication()));
        ((SerialExecutor) ErrorLogging.get().core.worker.executor).submit(() -> { }).get();

        // Only records added by this test are searched, for an IllegalArgumentException whose
        // message ends with the expected text.
        assertTrue(ErrorLogging.get().core.records.stream().skip(before)
                .anyMatch(e -> e instanceof IllegalArgumentException && e.getMessage().endsWith("can't do memory management")));
    }
}
