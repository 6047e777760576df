/*
 * Wraps a package name so that sessions can be grouped by app. equals and hashCode both read only
 * packageName, so two targets of one package act as a single key in a hash map or set.
 */
package app.core;

/** What an app session was spent in: the app, by its package. */
public final class UsageTarget {
    public final String packageName;

    public UsageTarget(String packageName) {
        this.packageName = packageName;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof UsageTarget && ((UsageTarget) other).packageName.equals(packageName);
    }

    @Override
    public int hashCode() {
        return packageName.hashCode();
    }
}
