/*
 * Passes context, settings and preferences straight to AccountStore and adds nothing, so it
 * behaves exactly as an AccountStore does.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;

/** Registered by the app module (b/ChangeEvent), which also binds it as AccountStore; no caller uses a member. */
public final class ClockSource extends AccountStore {
    public ClockSource(Context context, AppSettings appSettings, SharedPreferences sharedPreferences) {
        super(context, appSettings, sharedPreferences);
    }
}
