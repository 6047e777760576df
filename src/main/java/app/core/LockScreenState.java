package app.core;

import android.content.Context;
import android.content.SharedPreferences;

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
    }
}
