/*
 * Holds the shared preferences and app scope it is built with. Neither field changes after
 * construction, and the class itself reads neither.
 */
package app.core;

import android.content.SharedPreferences;

/** Built by the DI graph from the services its factory resolves. */
public final class AccessibilityDisclosureGate {
    public final SharedPreferences sharedPreferences;
    public final AppScope appScope;

    public AccessibilityDisclosureGate(SharedPreferences sharedPreferences, AppScope appScope) {
        this.sharedPreferences = sharedPreferences;
        this.appScope = appScope;
    }
}
