/*
 * A mutable bag of references the settings rows share, filled field by field in
 * SettingsScreens.settingsHost. Several fields are typed Object and cast by their readers to the
 * types noted on them.
 */
package app.core;

import android.content.SharedPreferences;

import kotlinx.coroutines.CoroutineScope;

/** What the settings rows' checks and click actions work on. */
public final class SettingsHost {
    public SharedPreferences preferences;
    /** The notification badges' settings (a BadgeConfig). */
    public Object badgeConfig;
    /** Told when a badge switch does not match the notification access. */
    public BadgeConfig errorReporter;
    /** The settings screens' state (a SettingsFragment). */
    public Object fragment;
    /**
     * settingsHost stores this same CacheController as sessionDao.
     */
    public CacheController cache;
    /** The cache whose sessions are cleared (a CacheController). */
    public Object sessionDao;
    /**
     * settingsHost sets reloader and store to the same ConfigStore.
     */
    public ConfigStore reloader;
    public ConfigStore store;
    public ToggleOwner toggle;
    /** Whether the lock screen action works here (a LockScreenState). */
    public Object lockScreenState;
    /** The licence and configuration (a SettingsRepository). */
    public Object repository;
    /** Where the settings dialogs are shown (a DialogController). */
    public Object dispatcher;
    /**
     * settingsHost sets scope and mainScope to the same lifecycle scope of the activity.
     */
    public CoroutineScope scope;
    public CoroutineScope mainScope;
}
