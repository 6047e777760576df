/*
 * Groups the three things a settings page needs so they travel as one object; each is fixed at
 * construction, and nothing checks for null.
 */
package app.core;

import android.content.SharedPreferences;

/** What a settings page is built with: its activity, the settings and the launcher's apps. */
public final class PageContext {
    public final ActivityRef activity;
    public final SharedPreferences preferences;
    public final AppsChangedOwner apps;

    public PageContext(ActivityRef activity, SharedPreferences preferences, AppsChangedOwner apps) {
        this.activity = activity;
        this.preferences = preferences;
        this.apps = apps;
    }
}
