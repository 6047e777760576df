package dralalio.launcher.core;

import android.app.Application;

import app.core.AppContext;
import app.core.MemoryManager;

/**
 * The launcher's Application, named in the manifest.
 */
public final class LauncherApplication extends Application {
    public MemoryManager memoryManager;

    @Override
    public void onCreate() {
        super.onCreate();
        // After the graph: two of the settings migration steps read it.
        new AppContext(this).migrate();
    }
}
