/*
 * Immutable pair of package name and client identifier; equality is by identity.
 */
package app.core;

/** A request about an app package, for the client configured under identifier. */
public final class PackageRequest {
    public final String packageName;
    public final String identifier;

    public PackageRequest(String packageName, String identifier) {
        this.packageName = packageName;
        this.identifier = identifier;
    }
}
