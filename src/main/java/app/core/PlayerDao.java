/*
 * Exposes its ThemeDatabase and looks up the theme versions for a list of names.
 */
package app.core;

import java.util.List;

/** The applied-theme table of the launcher database (savesystem.Database.getPlayerDao). */
public interface PlayerDao {
    ThemeDatabase getDatabase();

    List<ThemeVersion> getVersions(List<String> names);
}
