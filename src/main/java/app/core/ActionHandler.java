/*
 * Runs one settings action, picked by an id fixed at construction, against a shared SettingsHost;
 * matchesState separately checks the host's badge flag.
 */
package app.core;

import dralalio.launcher.settings.SettingsActivity;

// Action handler for callback
public final class ActionHandler implements AboutItemClickCallback, ActionStep {
    public final int actionId;
    public final SettingsHost owner;

    public ActionHandler(SettingsHost owner, int actionId) {
        this.actionId = actionId;
        this.owner = owner;
    }

    @Override
    public boolean matchesState(PreferenceItem state, boolean expected) {
        // Succeeds when the badge enabled flag equals expected; the state argument is not
        // consulted. A mismatch is reported through the host's error reporter before returning
        // false.
        if (((BadgeConfig)owner.badgeConfig).isEnabled() == expected) {
            return true;
        }

        owner.errorReporter.report();
        return false;
    }

    @Override
    public boolean performAction(PreferenceItem state) {
        // Ids 0 to 3 select fixed actions and any other id falls to the default branch; the method
        // returns false whichever branch runs.
        switch (actionId) {
            case 0: {
                SettingsFragment f = (SettingsFragment)owner.fragment;
                // The exit preference defaults to true when unset, so the activity is finished
                // unless the key was stored as false, and only a SettingsActivity is finished.
                if (owner.preferences.getBoolean(f.exitPreferenceKey, true)) {
                    ActivityRef activityRef = AppContext2.current.getActivity();
                    if (activityRef != null) {
                        if (activityRef instanceof SettingsActivity) {
                            ((SettingsActivity)activityRef).finish();
                        }
                    }
                }
                break;
            }
            case 1: {
                SettingsFragment f2 = (SettingsFragment)owner.fragment;
                f2.items.clear();
                owner.cache.refresh();
                break;
            }
            case 2: {
                owner.reloader.reload();
                break;
            }
            case 3: {
                owner.toggle.setEnabled(true);
                break;
            }
            default: {
                SwitchPreference switchPreference = owner.toggle.switchPreference;
                if (switchPreference == null) {
                    switchPreference = null;
                }
                switchPreference.widget.setChecked(true);
            }
        }

        return false;
    }
}
