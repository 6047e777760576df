/*
 * Identifies a component for one user by pairing a ComponentName with a UserHandle, with value
 * equality over both fields so keys can serve as map keys; the other two constructors build the
 * ComponentName and delegate to the last one.
 */
package app.core;

import android.content.ComponentName;
import android.os.UserHandle;

public final class ComponentKey {
    public final static ComponentKeyCompanion Companion = new ComponentKeyCompanion();
    public final ComponentName componentName;
    public final UserHandle userHandle;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ComponentKey)) {
            return false;
        }
        ComponentKey componentKey = (ComponentKey) obj;
        // Keys match only when both the component name and the user handle compare equal through
        // StringUtils.areEqual.
        if (!StringUtils.areEqual(this.componentName, componentKey.componentName)) {
            return false;
        }
        return StringUtils.areEqual(this.userHandle, componentKey.userHandle);
    }

    @Override
    public final int hashCode() {
        // A null user handle contributes 0, but componentName is dereferenced, so it must be
        // non-null for hashing.
        return (this.userHandle == null ? 0 : this.userHandle.hashCode()) + (this.componentName.hashCode() * 31);
    }

    @Override
    public final String toString() {
        this.componentName.toShortString();
        // Only the user handle is printed; the component name is masked.
        return "Ck(n=***, u=" + this.userHandle + ")";
    }

    public ComponentKey(String packageName, String packageClassName, UserHandle userHandle) {
        this(new ComponentName(packageName, packageClassName), userHandle);
    }

    public ComponentKey(ComponentKeyInfo componentKeyInfo, String packageClassName) {
        this(new ComponentName(componentKeyInfo.componentName, packageClassName), componentKeyInfo.userHandle);
    }

    public ComponentKey(ComponentName componentName, UserHandle userHandle) {
        this.componentName = componentName;
        this.userHandle = userHandle;
    }
}
