/*
 * Holds nine services handed in by its constructor, each stored unchanged in a public final field
 * of its own type; the class has no behaviour of its own. Because every field is final and set
 * only here, the references never change after construction, and callers read the settings,
 * preferences, stores and DAO directly from the fields.
 */
package dralalio.launcher.text;

import android.content.Context;
import android.content.SharedPreferences;
import app.core.AppSettings;
import app.core.AppStore;
import app.core.FontStore;
import app.core.GameDao;
import app.core.IconStore;
import app.core.PreferenceStore3;
import app.core.ShortcutStore;

/** Built by the DI graph from the services its factory resolves. */
public final class TextStyler {
    public final AppSettings appSettings;
    public final Context context;
    public final SharedPreferences sharedPreferences;
    public final GameDao gameDao;
    public final AppStore appStore;
    public final PreferenceStore3 preferenceStore3;
    public final ShortcutStore shortcutStore;
    public final IconStore iconStore;
    public final FontStore fontStore;

    /**
     * The arguments are stored as given; none of them is checked for null.
     */
    public TextStyler(AppSettings appSettings, Context context, SharedPreferences sharedPreferences, GameDao gameDao, AppStore appStore, PreferenceStore3 preferenceStore3, ShortcutStore shortcutStore, IconStore iconStore, FontStore fontStore) {
        this.appSettings = appSettings;
        this.context = context;
        this.sharedPreferences = sharedPreferences;
        this.gameDao = gameDao;
        this.appStore = appStore;
        this.preferenceStore3 = preferenceStore3;
        this.shortcutStore = shortcutStore;
        this.iconStore = iconStore;
        this.fontStore = fontStore;
    }
}
