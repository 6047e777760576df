/*
 * Wraps one directory File, fixed at construction, that ThemeStoreCompanion.loadThemes lists.
 */
package app.core;

import java.io.File;

/** Where the themes screen reads its themes from. */
public final class ThemesPath {
    public final File directory;

    public ThemesPath(File directory) {
        this.directory = directory;
    }
}
