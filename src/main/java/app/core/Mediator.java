/*
 * Serves as a ThemeStore: it passes the context to ThemeStore's constructor. It also carries every
 * service its DI factory resolves as public final fields that other code can read.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Built by the DI graph from the services its factory resolves; the core module binds it as the ThemeStore too, so it
 * is one, over the app's themes directory.
 */
public final class Mediator extends ThemeStore {
    public final Context context;
    public final SharedPreferences sharedPreferences;
    public final ColorConfigState colorConfigState;
    public final Brightness brightness;
    public final Timer timer;
    public final IconSource iconSource;
    public final PreferenceStore3 preferenceStore3;
    public final AppSettings appSettings;
    public final Timing timing;

    public Mediator(Context context, SharedPreferences sharedPreferences, ColorConfigState colorConfigState, Brightness brightness, Timer timer, IconSource iconSource, PreferenceStore3 preferenceStore3, AppSettings appSettings, Timing timing) {
        // Java requires the super call first, so ThemeStore is set up before any field here is
        // assigned. Each field is then written once and never changes.
        super(context);
        this.context = context;
        this.sharedPreferences = sharedPreferences;
        this.colorConfigState = colorConfigState;
        this.brightness = brightness;
        this.timer = timer;
        this.iconSource = iconSource;
        this.preferenceStore3 = preferenceStore3;
        this.appSettings = appSettings;
        this.timing = timing;
    }
}
