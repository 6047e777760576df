package app.core;

import android.content.pm.PackageManager;

/** Built by the DI graph from the services its factory resolves. */
public final class PackageInfoProvider {
    public final PackageManager packageManager;

    public PackageInfoProvider(PackageManager packageManager) {
        this.packageManager = packageManager;
    }
}
