/*
 * Value holder grouping a package user, an app entry and that app's shortcut list. It supplies its
 * own string form, equality and hashing over all three.
 */
package app.core;

import java.util.List;

public final class ShortcutGroup {
    public final PackageUser packageUser;
    public final AccountAction appInfo;
    public final List shortcutList;

    public ShortcutGroup(PackageUser pkgUser, AccountAction trueAppItemInfo, List shortcutList2) {
        this.packageUser = pkgUser;
        this.appInfo = trueAppItemInfo;
        this.shortcutList = shortcutList2;
    }

    @Override
    public final String toString() {
        return "ShortcutGroup(packageUser=" + this.packageUser + ", trueAppItemInfo=" + this.appInfo + ", shortcutList=" + this.shortcutList + ")";
    }

    @Override
    public final int hashCode() {
        // Uses factor-31 mixing, e.g. hashes 1, 2 and 3 give (1*31 + 2)*31 + 3 = 1026. The app
        // entry contributes only its itemKey's stableHashCode, while equals compares the whole app
        // entry through Equality.areEqual.
        return (((this.packageUser.hashCode() * 31) + this.appInfo.itemKey.stableHashCode()) * 31) + this.shortcutList.hashCode();
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // The instanceof test also rejects null.
        if (!(other instanceof ShortcutGroup)) {
            return false;
        }
        ShortcutGroup shortcutGroup = (ShortcutGroup) other;
        if (!Equality.areEqual(this.packageUser, shortcutGroup.packageUser)) {
            return false;
        }
        if (!Equality.areEqual(this.appInfo, shortcutGroup.appInfo)) {
            return false;
        }
        if (!Equality.areEqual(this.shortcutList, shortcutGroup.shortcutList)) {
            return false;
        }
        return true;
    }
}
