/*
 * Wraps a UserHandle; current() builds one for the profile the calling process runs under, through
 * Process.myUserHandle.
 */
package app.core;

import android.os.Process;
import android.os.UserHandle;

/** The user profile an item belongs to. */
public final class UserInfo {
    public final UserHandle user;

    public UserInfo(UserHandle user) {
        this.user = user;
    }

    public static UserInfo current() {
        return new UserInfo(Process.myUserHandle());
    }
}
