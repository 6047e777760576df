/*
 * Immutable pair of a package name and the user it belongs to.
 */
package app.core;

import android.os.UserHandle;

/**
 * A package for one user: ComponentKey builds a component of this package from it.
 */
public final class ComponentKeyInfo {
    // Holds the package name, as ComponentKey(ComponentKeyInfo, String) uses it.
    public final String componentName;
    /**
     * The Android user or profile that this package copy is installed under.
     */
    public final UserHandle userHandle;

    public ComponentKeyInfo(String componentName, UserHandle userHandle) {
        this.componentName = componentName;
        this.userHandle = userHandle;
    }
}
