/*
 * Flips the hide-status-bar setting when the settings sheet's switch is tapped.
 */
package app.core;

import android.view.View;
import dralalio.launcher.niagarald.NiagaraState;

/** The status bar switch of the global settings sheet (kind 1); it turns only where the bar can be hidden. */
public final class StatusBarToggleDispatcher implements TripleFunction {
    public final int kind;
    public final GlobalSettingsSheet settings;
    public final DialogBuilder sheet;

    public StatusBarToggleDispatcher(int kind, GlobalSettingsSheet settings, DialogBuilder sheet) {
        this.kind = kind;
        this.settings = settings;
        this.sheet = sheet;
    }

    @Override
    public Object invoke(Object dialog, Object view, Object completion) {
        // When the bar can't be hidden, neither the setting nor the switch changes.
        if (settings.niagaraState.statusBarState().hideable) {
            // The new value is the opposite of the stored one, so each tap toggles.
            boolean on = !settings.hideStatusBar.isEnabled();
            settings.hideStatusBar.set(on);
            // The switch view is set from the same value just stored, so the view and the setting
            // agree.
            SettingSwitchHandler.showChecked((View) view, on);
        }
        // The dispatcher must return a value, so Unit stands for none.
        return kotlin.Unit.INSTANCE;
    }
}
