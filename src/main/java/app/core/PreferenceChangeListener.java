/*
 * Single three-argument callback class whose mode, fixed at construction, picks one of nine
 * actions on the owning ConfigStore. Modes 0, 1, 2 and 5 store the boolean third argument under a
 * preference key. Modes 3, 4, 6 and 7 trigger a refresh, reload or location update. Any other mode
 * reads the battery preference and hands it to HomeScreenPrefsAction on the owner's scope. Every
 * branch returns UnitResult.INSTANCE.
 */
package app.core;

import android.content.SharedPreferences;
import android.view.View;

public final class PreferenceChangeListener implements TripleFunction {
    public final int mode;
    public final ConfigStore owner;

    public PreferenceChangeListener(ConfigStore owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object state, Object t, Object granted) {
        final int mode = this.mode;
        // All three casts run before the switch, so every mode, including those that ignore them,
        // needs arguments of these types or a ClassCastException is thrown.
        SettingsRow row = (SettingsRow) state;
        View view = (View) t;
        Boolean checked = (Boolean) granted;

        switch(mode) {
            case 0: {
                // Unboxing here throws NullPointerException if the third argument is null; modes
                // that never read it are unaffected.
                boolean enabled = checked;
                SignInUtils.putBooleanPref(this.owner.prefs, "dralalio.launcher.key.BATCH_SILENT_NOTIFICATIONS", enabled);
                return UnitResult.INSTANCE;
            }
            case 1: {
                boolean enabled = checked;
                SignInUtils.putBooleanPref(this.owner.prefs, "dralalio.launcher.key.EXCLUDE_CONVERSATIONS_FROM_BATCH", enabled);
                return UnitResult.INSTANCE;
            }
            case 2: {
                boolean enabled = checked;
                SignInUtils.putBooleanPref(this.owner.prefs, "dralalio.launcher.key.SHOW_CALENDAR", enabled);
                return UnitResult.INSTANCE;
            }
            case 3: {
                this.owner.controller.refresh();
                return UnitResult.INSTANCE;
            }
            case 4: {
                this.owner.reload();
                return UnitResult.INSTANCE;
            }
            case 5: {
                boolean enabled = checked;
                SharedPreferences prefs = this.owner.prefs;
                // Mode 5 stores the battery setting that the default mode reads.
                SignInUtils.putBooleanPref(prefs, "dralalio.launcher.key.SHOW_BATTERY", enabled);
                return UnitResult.INSTANCE;
            }
            case 6: {
                this.owner.location.requestUpdate();
                return UnitResult.INSTANCE;
            }
            case 7: {
                // toggleOwner is stored under a wider type and must be a ToggleOwner at run time.
                ToggleOwner owner = (ToggleOwner) this.owner.toggleOwner;
                owner.refresh();
                return UnitResult.INSTANCE;
            }
            default: {
                ConfigStore prefs3 = this.owner;
                // The value read here is the one mode 5 writes; false is used until it has been
                // written.
                boolean flag = prefs3.prefs.getBoolean("dralalio.launcher.key.SHOW_BATTERY", false);
                SignInUtils.fetchValue(prefs3.scope, new HomeScreenPrefsAction(prefs3, flag));
                return UnitResult.INSTANCE;
            }
        }
    }
}
