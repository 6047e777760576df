/*
 * Runs WallpaperSetter for a file that does not exist. It checks that the failure comes back as a
 * ThemeFailure value instead of being thrown. That value holds
 * WallpaperException.SystemSetWallpaperFailed, whose cause is the FileNotFoundException. The
 * setter is built over the app's own WallpaperManager class (not android.app's), backed by a
 * ThemeManager, with the file, a supplier of the flag, and WallpaperParams for the same file.
 */
package app.core;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.WallpaperManager;
import android.content.Context;

import dralalio.launcher.theming.ThemeManager;
import dralalio.launcher.theming.wallpaper.WallpaperException;

import java.io.File;
import java.io.FileNotFoundException;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WallpaperSetterTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    // Only the failure path runs here: under Robolectric 4.18.1 with SDK 35, android.app.WallpaperManager's own
    // shadow names an SDK 36 class, and the tests' ReportedWallpaperColors, which stands for it, keeps no wallpaper.
    private final Context context = RuntimeEnvironment.getApplication();

    private ThemeResult set(File file, int flag) throws InterruptedException {
        WallpaperSetter setter = new WallpaperSetter(
                new dralalio.launcher.theming.wallpaper.management.WallpaperManager(new ThemeManager(context)),
                file, () -> flag, new WallpaperParams(file));
        return (ThemeResult) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> setter.invoke(continuation));
    }

    @Test
    public void aFileThatCannotBeReadFailsAsSystemSetWallpaperFailed() throws Exception {
        // FLAG_SYSTEM selects the system wallpaper, and the expected exception type corresponds to
        // that flag.
        ThemeResult result = set(new File(folder.getRoot(), "missing.png"), WallpaperManager.FLAG_SYSTEM);

        assertTrue(result instanceof ThemeFailure);
        Throwable error = ((ThemeFailure) result).exception;
        assertTrue(error instanceof WallpaperException.SystemSetWallpaperFailed);
        assertNotNull(error.getCause());
        assertTrue(error.getCause() instanceof FileNotFoundException);
    }
}
