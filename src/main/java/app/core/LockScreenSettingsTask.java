/*
 * Serves as a change check for the lock-screen preference and as an action step for other
 * settings. The change check refuses to enable the preference when the lock screen is unsupported
 * and a dialog is due to open instead. The action step picks its work from the index given to the
 * constructor.
 */
package app.core;

import dralalio.launcher.R;
import dralalio.launcher.settings.SettingsActivity;

public final class LockScreenSettingsTask implements Callback, ActionStep {
    public final SettingsHost host;
    // Selects which action performAction runs.
    public final int actionIndex;

    public LockScreenSettingsTask(SettingsHost settingsHost, int action) {
        this.actionIndex = action;
        this.host = settingsHost;
    }

    /**
     * Turning the preference off is always allowed. Turning it on is refused only when the
     * lock-screen state is unsupported and either its dialog flag is set or the repository config
     * is unavailable.
     */
    @Override // app.core.Callback
    public boolean canOpenLockScreenSettings(ActionContext actionContext, boolean newValue) {
        if (newValue) {
            LockScreenState lockScreenState = (LockScreenState) this.host.lockScreenState;
            if (!lockScreenState.supported) {
                if (lockScreenState.showDialog) {
                    // Launches the dialog action on the host scope and returns false, so the
                    // preference keeps its old value.
                    CoroutineLauncher.launch(this.host.scope, null, 0, new SettingsAction(this.host, null, 4), 3);
                    return false;
                } else if (!((SettingsRepository) this.host.repository).getConfig().available) {
                    // Shows a dialog with the implementation title and summary through the
                    // dispatcher, and returns false.
                    SignInUtils.fetchValue(this.host.dispatcher, new LockScreenDialog(this.host, R.string.pref_lock_screen_implementation_title_v2, R.string.pref_lock_screen_implementation_summary_v2, 2));
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Every branch returns false.
     */
    @Override // app.core.ActionStep
    public boolean performAction(ActionContext actionContext) {
        switch (this.actionIndex) {
            case 0:
                ActivityRef activity = AppContext2.instance.currentActivity();
                // Finishes the current activity only if it is a SettingsActivity, and only then
                // refreshes the cache and launches the follow-up action on the main scope.
                if (!(activity == null || !(activity instanceof SettingsActivity))) {
                    ((SettingsActivity) activity).finish();
                }
                SettingsHost settingsHost = this.host;
                settingsHost.cache.refresh();
                CoroutineLauncher.launch(settingsHost.mainScope, null, 0, new SettingsAction(settingsHost, null, 0), 3);
                return false;
            case 1:
                SettingsFragment fragment = (SettingsFragment) this.host.fragment;
                // Starts a cache-clearing action on the fragment's scope.
                CoroutineLauncher.launch(fragment.scope, null, 0, new ClearCacheAction(fragment, null, 1), 3);
                return false;
            // Clears the fragment cache first, then the stored sessions.
            case 2:
                SettingsHost settingsHost2 = this.host;
                ((SettingsFragment) settingsHost2.fragment).cache.clear();
                ((CacheController) settingsHost2.sessionDao).clearSessions();
                return false;
            case 3:
                SwitchPreference switchPreference = this.host.cache.ambient;
                if (switchPreference == null) {
                    switchPreference = null;
                }
                // Sets the ambient switch widget to checked.
                switchPreference.widget.setChecked(true);
                return false;
            // Any index other than 0 to 3 dispatches a store action through the config store's
            // dispatcher.
            default:
                ConfigStore configStore = this.host.store;
                ((HandlerDispatcher) configStore.dispatcher).dispatch(new DispatchAction(configStore, 2));
                return false;
        }
    }
}
