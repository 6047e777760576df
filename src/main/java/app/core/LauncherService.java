/*
 * Looks up launcher activities through LauncherApps. resolveActivityInfo lists the activities in
 * the key's package for the key's user and returns the one whose component equals the key's, or
 * null if none matches. resolveInfo forwards to it, and loadAll lists every launchable activity of
 * the current user.
 */
package app.core;

import android.content.pm.LauncherActivityInfo;
import android.content.pm.LauncherApps;
import android.os.Process;

import java.util.List;

/** Finds an app's launcher activity for a component key among its package's launcher activities. */
public final class LauncherService implements Sorter {
    public final LauncherApps launcherApps;

    public LauncherService(LauncherApps launcherApps) {
        this.launcherApps = launcherApps;
    }

    public LauncherActivityInfo resolveActivityInfo(ComponentKey key) {
        // Only the key's package is searched, so a removed component returns null instead of
        // another activity from the same app.
        for (LauncherActivityInfo info : launcherApps.getActivityList(key.componentName.getPackageName(), key.userHandle)) {
            if (info.getComponentName().equals(key.componentName)) {
                return info;
            }
        }
        return null;
    }

    /** resolveActivityInfo under the name the label lookup calls. */
    public LauncherActivityInfo resolveInfo(ComponentKey key) {
        return resolveActivityInfo(key);
    }

    /** Every launcher activity of the current user. */
    public List<LauncherActivityInfo> loadAll() {
        // A null package asks LauncherApps for all packages. Apps in other user profiles are not
        // included.
        return launcherApps.getActivityList(null, Process.myUserHandle());
    }
}
