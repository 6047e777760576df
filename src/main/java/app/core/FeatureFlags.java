package app.core;

import android.os.Build;

/** Fixed switches of this build, read as static fields. */
public class FeatureFlags {
    // Debug-only tools (the usage debug logger, monospace technical details) stay off.
    public static final boolean enabled = false;
    public static final boolean showTechnicalDetails = false;
    // Old custom icon rows are copied into the new table; without it they would be lost.
    public static final boolean migrateCustomIcons = true;
    // From Android 10 on, saving a backup file needs no storage write permission.
    public static final boolean permissionGranted = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    public static final boolean animatedEnabled = true;

    protected FeatureFlags() {
    }
}
