/*
 * Keeps the accepted terms version from the preferences in two volatile fields and refreshes them
 * whenever the preferences change. read runs once in the constructor, so both fields are set
 * before any caller sees the object. It runs again on every change notice. The fields are
 * volatile, so threads other than the one delivering the notice see the new values.
 */
package app.core;

import android.content.SharedPreferences;

/**
 * The terms the user accepted. currentVersion gives the codes the analytics consent is sent with: the
 * accepted terms version and the list of data observers (third parties) those terms name, one list per version.
 */
public final class TermsAcceptanceManager {
    public final SharedPreferences preferences;
    public final CompletedSurveyStore store;
    public volatile Version currentVersion;
    public volatile TermsVersion termsVersion;
    /** Read again when the terms are accepted later (the settings keep their listeners weakly, so it is held here). */
    private final SharedPreferences.OnSharedPreferenceChangeListener acceptance = (prefs, key) -> read();

    public TermsAcceptanceManager(SharedPreferences preferences, CompletedSurveyStore store) {
        this.preferences = preferences;
        this.store = store;
        read();
        // Registered after the first read, so a notice can only refresh values that already exist.
        preferences.registerOnSharedPreferenceChangeListener(acceptance);
    }

    private void read() {
        // Unset counts as the first terms, as Favorites reads the same key.
        int accepted = preferences.getInt("dralalio.launcher.key.TERMS_ACCEPTED_VERSION", TermsVersion.V1.code);
        // Both fields take the same stored code, so an accepted value of 2 gives Version(2, 2).
        this.currentVersion = new Version(accepted, accepted);
        // Codes at or above V2's code map to V2 and all others to V1: a stored 3 gives V2, while a
        // stored 0 or 1 gives V1.
        this.termsVersion = accepted >= TermsVersion.V2.code ? TermsVersion.V2 : TermsVersion.V1;
    }

    public static final class Version {
        public final int acceptedVersionPref;
        public final int observers;

        public Version(int acceptedVersionPref, int observers) {
            this.acceptedVersionPref = acceptedVersionPref;
            this.observers = observers;
        }
    }
}
