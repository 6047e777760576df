/*
 * A schema migration step: migrate treats its argument as a SqlDatabase, runs CREATE on it and
 * reports OperationType.DONE.
 */
package app.core;

/**
 * The table the theme wallpaper bitmaps are kept in once loaded, a light and a dark one for each theme (the loader's
 * IndexedLambda kinds 13 and 15 read them); the schema step from 66 to 67 adds it.
 */
public final class WallpaperBitmapTable implements Action {
    /**
     * IF NOT EXISTS makes a repeated run harmless; the key allows one row per theme and dark flag.
     */
    public static final String CREATE = "CREATE TABLE IF NOT EXISTS WallpaperBitmap ('theme_id' TEXT NOT NULL, 'dark' INTEGER NOT NULL, 'bitmap' BLOB NOT NULL, PRIMARY KEY ('theme_id', 'dark'))";

    @Override
    public Object migrate(Object database) {
        ((SqlDatabase) database).execSQL(CREATE);
        return OperationType.DONE;
    }
}
