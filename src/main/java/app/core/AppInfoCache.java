/*
 * Reports the installed build's version code by asking the package manager about its own package.
 */
package app.core;

import android.content.Context;
import android.content.pm.PackageManager;

/** Registered by the app module (b/ChangeEvent); also resolved as Backup and VersionInfo: the installed build's version code. */
public final class AppInfoCache implements Backup, VersionInfo {
    public final Context context;

    public AppInfoCache(Context context) {
        this.context = context;
    }

    @Override
    public int getVersionCode() {
        try {
            // The long version code is cast to int, which keeps its low 32 bits. A missing package
            // gives 0.
            return (int) context.getPackageManager().getPackageInfo(context.getPackageName(), 0).getLongVersionCode();
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }
}
