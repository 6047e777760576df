/*
 * Value key for a package under one user, usable in hash maps and sets.
 */
package app.core;

import android.os.UserHandle;

import java.util.Objects;

/** A package of one user. */
public final class PackageUser {
    public final String packageName;
    public final UserHandle user;

    public PackageUser(String packageName, UserHandle user) {
        this.packageName = packageName;
        this.user = user;
    }

    @Override
    public boolean equals(Object other) {
        // packageName must be non-null or equals throws; user may be null and is compared with
        // Objects.equals.
        return other instanceof PackageUser && packageName.equals(((PackageUser) other).packageName)
                && Objects.equals(user, ((PackageUser) other).user);
    }

    @Override
    public int hashCode() {
        // Agrees with equals: the same name with both users null hashes to name.hashCode() * 31 in
        // both cases.
        return packageName.hashCode() * 31 + Objects.hashCode(user);
    }
}
