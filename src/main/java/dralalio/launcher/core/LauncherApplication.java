package dralalio.launcher.core;

import android.app.Application;

import app.core.MemoryManager;

/**
 * The launcher's Application, named in the manifest.
 */
public final class LauncherApplication extends Application {
    public MemoryManager memoryManager;
}
