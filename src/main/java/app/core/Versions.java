/*
 * A plain holder: its constructor takes the services that the DI factory resolved and keeps each
 * one in a final field, so the set stays fixed for the holder's life. It has no behaviour of its
 * own, and callers read the fields directly.
 */
package app.core;

import android.content.SharedPreferences;

/** Built by the DI graph from the services its factory resolves. */
public final class Versions {
    public final WidgetHost widgetHost;
    public final ItemRepository itemRepository;
    public final PreferenceStore3 preferenceStore3;
    public final SharedPreferences sharedPreferences;
    public final VersionInfo versionInfo;

    public Versions(WidgetHost widgetHost, ItemRepository itemRepository, PreferenceStore3 preferenceStore3, SharedPreferences sharedPreferences, VersionInfo versionInfo) {
        this.widgetHost = widgetHost;
        this.itemRepository = itemRepository;
        this.preferenceStore3 = preferenceStore3;
        this.sharedPreferences = sharedPreferences;
        this.versionInfo = versionInfo;
    }
}
