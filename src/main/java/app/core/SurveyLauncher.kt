/*
 * Contract for survey hosts: createView returns a list card whose start and cancel callbacks the
 * host supplies, and launch begins a survey of the given type.
 */
package app.core

/** Builds the card a survey host shows in a list (its tip message and icon, start and cancel), and starts a survey. */
interface SurveyLauncher {
    fun createView(
        parent: SurveyContainer,
        messageResId: Int,
        startSurveyCallback: () -> Unit,
        cancelSurveyCallback: () -> Unit,
        iconResId: Int
    ): SurveyView

    /** Starts the survey of that type; source is what offered it. */
    fun launch(type: SurveyType, source: Any?)
}
