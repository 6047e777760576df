/*
 * Wraps a PackageManager to turn package names into labels and icon-pack entries.
 */
package app.core;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

/** Looks up installed packages for the lists that show them. */
public final class PackageInfoProvider {
    public final PackageManager packageManager;

    public PackageInfoProvider(PackageManager packageManager) {
        this.packageManager = packageManager;
    }

    /** The icon-pack entry of an installed package, labelled as the launcher shows it; null when it is not installed. */
    public IconPackItem getIconPackPackage(String packageName) {
        // A package that is not installed yields a null label, and that null alone decides whether
        // an item is made.
        CharSequence label = labelOf(packageName);
        return label == null ? null : new IconPackItem(packageName, label);
    }

    /** The label of an installed package; null when it is not installed. */
    public CharSequence labelOf(String packageName) {
        try {
            // Flags 0 asks for no extra metadata; NameNotFoundException means the package is not
            // installed for this user and maps to null.
            ApplicationInfo info = packageManager.getApplicationInfo(packageName, 0);
            return packageManager.getApplicationLabel(info);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
