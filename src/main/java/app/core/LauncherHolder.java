/*
 * Keeps one Sorter, fixed at construction; LauncherService is one such Sorter.
 */
package app.core;

/** Holds the launcher's app lookup (a LauncherService) under the name its callers read. */
public final class LauncherHolder {
    public final Sorter sorter;

    public LauncherHolder(Sorter sorter) {
        this.sorter = sorter;
    }
}
