/*
 * Works out whether the launcher can lock the screen on this device, and whether the settings
 * should explain how to turn that on first. The constructor keeps the injected services and calls
 * refresh, so both flags hold a value from the start. The flags do not update on their own, so
 * call refresh again whenever the accessibility service may have been switched on or off.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

/** Whether the lock screen action works on this device, and whether to explain it first. */
public final class LockScreenState {
    public final Context context;
    public final SharedPreferences preferences;
    public final PreferenceStore3 repository;
    public final Object threadPool;
    public final CompletedSurveyStore surveyStore;
    public boolean supported;
    public boolean showDialog;
    /** A double tap on the home list locks the screen. */
    public boolean tapToLock;

    public LockScreenState(Context context, SharedPreferences preferences, PreferenceStore3 repository,
            Object threadPool, CompletedSurveyStore surveyStore) {
        this.context = context;
        this.preferences = preferences;
        this.repository = repository;
        this.threadPool = threadPool;
        this.surveyStore = surveyStore;
        refresh();
    }

    /**
     * The launcher locks through its accessibility service (Android 9 on): supported while the user has it on, else
     * the settings explain it and open the accessibility settings to turn it on.
     */
    public void refresh() {
        // Below Android 9 both flags end false, so there is no lock action and no dialog.
        boolean lockAction = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P;
        supported = lockAction && LauncherAccessibilityService.isOn(context);
        showDialog = lockAction && !supported;
    }
}
