/*
 * Holds seven services handed in by its constructor in public final fields and adds no behaviour.
 * The ThemeConfig it holds is the app.core type, not the one in this package. All the references
 * are fixed once the object is constructed.
 */
package dralalio.launcher.theming;

import android.content.Context;
import android.content.SharedPreferences;
import app.core.AppSettings;
import app.core.IconCache;
import app.core.Storage;
import app.core.ThemeConfig;
import app.core.Tracker;

/** Built by the DI graph from the services its factory resolves. */
public final class Theming {
    public final AppSettings appSettings;
    public final Context context;
    public final SharedPreferences sharedPreferences;
    public final ThemeConfig themeConfig;
    public final Storage storage;
    public final Tracker tracker;
    public final IconCache iconCache;

    /**
     * The arguments are stored as given; none of them is checked for null.
     */
    public Theming(AppSettings appSettings, Context context, SharedPreferences sharedPreferences, ThemeConfig themeConfig, Storage storage, Tracker tracker, IconCache iconCache) {
        this.appSettings = appSettings;
        this.context = context;
        this.sharedPreferences = sharedPreferences;
        this.themeConfig = themeConfig;
        this.storage = storage;
        this.tracker = tracker;
        this.iconCache = iconCache;
    }
}
