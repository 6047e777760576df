package app.core

/**
 * A survey run handed a check where the question loader goes: the run goes on only while the
 * check holds, and asks nothing itself.
 */
suspend fun SurveyResponseLoader.buildSurveyItems(allowPartial: Boolean, check: () -> Any?): Boolean = check() == true

/** The step after a run: a non-fatal failure of the run is dropped, so it always holds. */
fun recoverNonFatalFailure(): Boolean = true
