/*
 * Reads app shortcuts from LauncherApps and turns each into a ShortcutData tagged with its user's
 * serial number. The instance only carries the LauncherApps and UserManager services. The static
 * queryShortcuts takes an instance as its source, builds a ShortcutQuery for one package, narrows
 * it to ids unless the mask says otherwise, and maps the results. LauncherApps answers shortcut
 * queries only for a launcher with the shortcut-host permission, so hasPermission is the check to
 * make before querying.
 */
package app.core;

import android.content.pm.LauncherApps;
import android.content.pm.ShortcutInfo;
import android.os.UserHandle;
import android.os.UserManager;
import java.util.ArrayList;
import java.util.List;

/** The shortcuts LauncherApps reports, for a launcher that holds the shortcut-host permission. */
public final class LauncherShortcuts implements ShortcutSource {
    public final LauncherApps launcherApps;
    public final UserManager userManager;
    public final int queryFlags;

    public LauncherShortcuts(LauncherApps launcherApps, UserManager userManager, int queryFlags) {
        this.launcherApps = launcherApps;
        this.userManager = userManager;
        this.queryFlags = queryFlags;
    }

    public boolean hasPermission() {
        return launcherApps.hasShortcutHostPermission();
    }

    /** Bit 0x8 of mask leaves ids out (all shortcuts of the package). */
    public static List queryShortcuts(LauncherShortcuts source, int flags, String packageName, UserHandle user,
            List<String> ids, int mask) {
        LauncherApps.ShortcutQuery query = new LauncherApps.ShortcutQuery().setQueryFlags(flags).setPackage(packageName);
        // Example: a mask of 0x8 skips setShortcutIds, so every shortcut of packageName that
        // matches flags comes back. A mask of 0 limits the query to ids.
        if ((mask & 0x8) == 0) {
            query.setShortcutIds(ids);
        }
        List<ShortcutInfo> shortcuts = source.launcherApps.getShortcuts(query, user);
        ArrayList result = new ArrayList();
        // A null answer from getShortcuts leaves the result empty, so callers always get a list.
        if (shortcuts != null) {
            // The serial is looked up once per call because every shortcut returned here belongs
            // to the same user. It is a plain long, which can be stored where a UserHandle cannot.
            long serial = source.userManager.getSerialNumberForUser(user);
            for (ShortcutInfo info : shortcuts) {
                CharSequence label = info.getShortLabel();
                // Pinned state becomes 1 or 0. A missing short label becomes an empty string, so
                // ShortcutData never gets a null label.
                result.add(new ShortcutData(info.getPackage(), info.getId(), info.isPinned() ? 1 : 0,
                        info.getLastChangedTimestamp(), serial, label == null ? "" : label.toString()));
            }
        }
        return result;
    }
}
