package app.core

import androidx.core.content.edit

/**
 * Stores the given analytics consent choice.
 * @param deps    The app dependencies
 * @param consent The consent choice to store.
 */
suspend fun saveConsent(deps: AnalyticsPreferences, consent: Boolean) {
    // The region check is passed along so the store can decide how the stored choice is kept.
    deps.settingsStore.persistConsent(consent, deps.isOptedOutRegion())
}

/**
 * Applies an analytics opt-in or opt-out. Opting out also removes the stored
 * Crashlytics user id and resets the collected analytics data.
 * @param deps    The app dependencies
 * @param opt     True: opt in, false: opt out.
 */
suspend fun clearUserData(deps: AnalyticsPreferences, opt: Boolean) {
    val store = deps.settingsStore
    val preferences = deps.sessionTracker
    val analytics = deps.eventLogger
    // Both branches persist the consent before changing collection, so the stored choice matches
    // even if a later step fails.
    if (opt) {
        val preserve = deps.isOptedOutRegion()

        // Keep a consent cache
        store.persistConsent(true, preserve)

        // End session
        preferences.endSession()

        // Re-enable data collection
        analytics.firebase.setAnalyticsCollectionEnabled(true)
    } else {
        // Always consent as false when opt-out.
        val preserve = deps.isOptedOutRegion()

        // Keep a consent cache
        deps.settingsStore.persistConsent(false, preserve)

        // Reset session state to false
        preferences.sessionState.set(false)

        // Remove the stored Crashlytics user id
        preferences.preferences.edit {
            // Removing the key is applied through the preferences editor inside edit, so it takes
            // effect when the block ends.
            remove("dralalio.launcher.key.CRASHLYTICS_USER_ID")
        }

        // Disable data collection
        analytics.firebase.setAnalyticsCollectionEnabled(false)

        // Reset all collected analytics data
        analytics.firebase.resetAnalyticsData()
    }
}
