/*
 * Holds the single package name that a provider must belong to.
 */
package app.core;

/** Matches widget providers of one package. */
public final class PackageFilter {
    public final String packageName;

    public PackageFilter(String packageName) {
        this.packageName = packageName;
    }
}
