/*
 * Decides whether the usage-breaker survey may be shown and marks it completed. Eligibility is
 * computed on a coroutine at construction and again on each start(), and needs the breaker flag on
 * and a non-empty alarm list. isEligible returns that cached result. createSurveyView wires the
 * view's start callback back to start(). Once the queued checks pass, completion is persisted,
 * eligibility is cleared and the event bus is updated.
 */
package app.core

import android.content.SharedPreferences
import dralalio.launcher.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class UsageBreakerSurvey(
    private val scope: CoroutineScope,
    preferences: SharedPreferences,
    private val completedSurveyState: CompletedSurveyStore,
    private val navigator: Navigator,
    private val profile: Dispatcher,
    private val actionQueue: SurveyResponseLoader,
    private val featureFlags: FeatureFlags2,
    private val sink: EventSink,
    private val eventBus: ObserverList,
    private val surveyLauncher: SurveyLauncher
): UsageBreakerHost, Action2 {
    private var surveyEligible = false
    /**
     * Persisted in the given preferences under this key, false until first written.
     */
    private var hasCompletedSurvey by preferences.booleanPreference("dralalio.launcher.key.USAGE_BREAKER_SURVEY_COMPLETED", false)

    init {
        scope.launch {
            checkEligibility()
        }
    }

    override fun isEligible(surveyType: SurveyType): Boolean {
        // Only the usage-breaker type is handled; any other type throws IllegalArgumentException.
        require(surveyType == SurveyType.USAGE_BREAKER_SURVEY)
        return surveyEligible
    }

    override fun start() {
        scope.launch {
            checkEligibility()
        }
    }

    suspend fun checkEligibility() {
        val featureEnabled = featureFlags.isBreakerEnabled()
        // sink.run makes alarms the sink's list, and && skips that check when the flag is off.
        val eligible = featureEnabled && sink.run { alarms.isNotEmpty() }
        surveyEligible = eligible
        // Returns early when the queued check reports false, leaving the completed flag untouched
        // and the survey open for a later start() while it is eligible.
        if (!actionQueue.buildSurveyItems(true) { eligible }) {
            return
        }
        actionQueue.buildSurveyItems(true) { recoverNonFatalFailure() }
        hasCompletedSurvey = true
        surveyEligible = false
        eventBus.updateListener(SurveyType.USAGE_BREAKER_SURVEY, this)
    }

    override fun createSurveyView(surveyType: SurveyType, parent: SurveyContainer): SurveyView {
        require(surveyType == SurveyType.USAGE_BREAKER_SURVEY)
        return surveyLauncher.createView(
            parent,
            messageResId = R.string.wi_survey_usage_breaker_feedback_tip_message,
            startSurveyCallback = { start() },
            cancelSurveyCallback = { completeAsShown() },
            iconResId = R.drawable.ic_ip_act_survey
        )
    }
}
