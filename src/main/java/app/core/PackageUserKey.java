/*
 * Identifies a package per user by a long serial number rather than a UserHandle; equality is by
 * identity.
 */
package app.core;

/** A package of one user, by serial number. */
public final class PackageUserKey {
    public final String packageName;
    public final long userSerial;

    public PackageUserKey(String packageName, long userSerial) {
        this.packageName = packageName;
        this.userSerial = userSerial;
    }
}
