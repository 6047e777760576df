/*
 * Keeps the context, app settings and shared preferences it is built with. It reads none of them
 * itself, and since it is not final it can be extended.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;

/** Built by the DI graph from the services its factory resolves. */
public class AccountStore {
    public final Context context;
    public final AppSettings appSettings;
    public final SharedPreferences sharedPreferences;

    public AccountStore(Context context, AppSettings appSettings, SharedPreferences sharedPreferences) {
        this.context = context;
        this.appSettings = appSettings;
        this.sharedPreferences = sharedPreferences;
    }
}
