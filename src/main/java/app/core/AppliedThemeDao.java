package app.core;

import android.content.Context;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The applied-theme table on its SQLite database. */
public final class AppliedThemeDao implements PlayerDao {
    public final ThemeDatabase database;

    public AppliedThemeDao(Context context) {
        this.database = new ThemeDatabase(context);
    }

    @Override
    public ThemeDatabase getDatabase() {
        return database;
    }

    @Override
    public List<ThemeVersion> getVersions(List<String> names) {
        String marks = String.join(",", Collections.nCopies(names.size(), "?"));
        try (Cursor cursor = database.getReadableDatabase().rawQuery(
                "SELECT name, version FROM applied_theme WHERE name IN (" + marks + ") ORDER BY id", names.toArray(new String[0]))) {
            return TicketRepository.versions(cursor);
        }
    }
}
