package app.core;

import android.content.Context;
import android.content.pm.PackageManager;

/** The application context with its package manager and package look-ups. */
public final class AppContext {
    public final Context context;
    public final PackageManager packageManager;
    public final PackageInfoProvider packageInfoProvider;

    public AppContext(Context context) {
        this.context = context;
        this.packageManager = context.getPackageManager();
        this.packageInfoProvider = new PackageInfoProvider(packageManager);
    }
}
