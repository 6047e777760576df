/*
 * Lists the .json files of a ThemesPath directory as NamedItem theme names, in listFiles order and
 * unsorted.
 */
package app.core;

import java.io.File;
import java.util.ArrayList;

/** The companion of ThemeStore: reads the theme names of a themes directory. */
public class ThemeStoreCompanion {
    /** One item a theme file, by name; none without a path. */
    public static ArrayList loadThemes(ThemesPath path) {
        ArrayList<NamedItem> themes = new ArrayList<>();
        // A null path, or a directory that listFiles can't read, gives an empty list.
        File[] files = path == null ? null : path.directory.listFiles((dir, name) -> name.endsWith(".json"));
        if (files != null) {
            for (File file : files) {
                // Drops the five characters of ".json", so Dark.json becomes Dark.
                themes.add(new NamedItem(file.getName().substring(0, file.getName().length() - 5)));
            }
        }
        return themes;
    }
}
