/*
 * Wraps the system UserManager: getUserHandle turns a stored serial number back into a UserHandle,
 * and getLockedProfiles walks the current user's profiles, keeping each one not yet unlocked.
 */
package app.core;

import android.os.UserHandle;
import android.os.UserManager;
import java.util.HashSet;

/** The device users by serial number, and which profiles are locked. */
public final class UserManagerWrapper implements UsageTimeSource {
    public final UserManager userManager;

    public UserManagerWrapper(UserManager userManager) {
        this.userManager = userManager;
    }

    public UserHandle getUserHandle(long serial) {
        return userManager.getUserForSerialNumber(serial);
    }

    public ProfileSet getLockedProfiles() {
        HashSet locked = new HashSet();
        for (UserHandle profile : userManager.getUserProfiles()) {
            if (!userManager.isUserUnlocked(profile)) {
                locked.add(profile);
            }
        }
        // A new ProfileSet is always returned, empty when every profile is unlocked, never null.
        return new ProfileSet(locked);
    }
}
