/*
 * Persists whether the accessibility disclosure was accepted and runs actions only after
 * acceptance, asking for a decision only while the stored flag is false.
 */
package app.core

import android.content.SharedPreferences

class WidgetStore(
    preferences: SharedPreferences,
    private val scope: AppScope
) {
    private var disclosureAccepted by preferences.booleanPreference("dralalio.launcher.key.ACCESSIBILITY_DISCLOSURE_ACCEPTED", false)

    suspend fun acceptDisclosure(): Boolean {
        // Only ALLOW stores acceptance; any other decision returns false and leaves the flag
        // unchanged.
        return when (SignInUtils.performRequest(scope.scope) { scope.decision }) {
            BreakerDecision.ALLOW -> {
                disclosureAccepted = true
                true
            }
            else -> false
        }
    }

    // Runs the action once the disclosure has been accepted, asking for it first if needed.
    suspend fun collectDisclosure(action: DisclosureAction) {
        val accepted = disclosureAccepted || acceptDisclosure()
        if (!accepted) return
        action.perform()
    }
}
