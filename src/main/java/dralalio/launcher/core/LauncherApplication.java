package dralalio.launcher.core;

import android.app.Application;

/**
 * The launcher's Application, named in the manifest.
 */
public final class LauncherApplication extends Application {
    public app.core.MemoryManager memoryManager;
}
