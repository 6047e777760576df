/*
 * Keeps the context, storage and shared preferences it is given in public final fields and never
 * reads them itself. Callers use the three fields directly.
 */
package dralalio.launcher.play_store;

import android.content.Context;
import android.content.SharedPreferences;
import app.core.Storage;

/** Built by the DI graph from the services its factory resolves. */
public final class PlayStoreLinks {
    public final Context context;
    public final Storage storage;
    public final SharedPreferences sharedPreferences;

    public PlayStoreLinks(Context context, Storage storage, SharedPreferences sharedPreferences) {
        this.context = context;
        this.storage = storage;
        this.sharedPreferences = sharedPreferences;
    }
}
