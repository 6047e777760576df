/*
 * Gates a survey run on a check and supplies the two usage-breaker pages to the loader.
 */
package app.core

import android.content.Context

/**
 * UsageBreakerSurvey's run, handed its check where the page loader goes: while the check holds, the
 * usage-breaker survey's pages are asked in turn (how satisfied the user is with their phone use,
 * DialogStepTask 9; then anything else to tell, ActivityActionHandler 27) and the answers saved.
 * True when the survey was answered to its end.
 */
suspend fun SurveyResponseLoader.buildSurveyItems(allowPartial: Boolean, check: () -> Any?): Boolean =
    check() == true && buildSurveyItems(allowPartial, object : Action {
        // value must be a Context, or the cast throws ClassCastException.
        override fun invoke(value: Any?): Any? =
            listOf(DialogStepTask(9).run(value as Context), ActivityActionHandler(27).apply(value))
    })

/** The step after a run: the run has logged its non-fatal failures already, so nothing holds here and nothing is asked again. */
fun recoverNonFatalFailure() {}
