package app.core

/** Builds the card a survey host shows in a list: its tip message and icon, start and cancel. */
interface SurveyLauncher {
    fun createView(
        parent: SurveyContainer,
        messageResId: Int,
        startSurveyCallback: () -> Unit,
        cancelSurveyCallback: () -> Unit,
        iconResId: Int
    ): SurveyView
}
