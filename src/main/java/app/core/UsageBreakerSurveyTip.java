/*
 * Holds the stored survey-shown flag and the launcher; tipVisible starts true and is the only
 * field that can change.
 */
package app.core;

/** The tip that offers the usage-breaker survey once. */
public final class UsageBreakerSurveyTip {
    public final PreferenceValue surveyShown;
    public final SurveyLauncher surveyLauncher;
    public boolean tipVisible = true;

    public UsageBreakerSurveyTip(PreferenceValue surveyShown, SurveyLauncher surveyLauncher) {
        this.surveyShown = surveyShown;
        this.surveyLauncher = surveyLauncher;
    }
}
