package app.core;

import android.content.Context;
import android.content.SharedPreferences;

/** The signed-in account's state; the app module also resolves its clock source by this type. */
public final class AccountStore {
    public final Context context;
    public final AppSettings appSettings;
    public final SharedPreferences preferences;

    public AccountStore(Context context, AppSettings appSettings, SharedPreferences preferences) {
        this.context = context;
        this.appSettings = appSettings;
        this.preferences = preferences;
    }
}
