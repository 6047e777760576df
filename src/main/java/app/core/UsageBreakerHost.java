/*
 * The default shouldListen and wrap only delegate to isEligible and createSurveyView, so a host
 * must write those two and start. Overriding a default changes what ObserverList sees without
 * touching the abstract methods.
 */
package app.core;

/**
 * Decides whether a survey type is shown and creates its view. ObserverList asks through
 * shouldListen and wrap, the hosts answer as isEligible and createSurveyView.
 */
public interface UsageBreakerHost {
    boolean isEligible(SurveyType surveyType);

    SurveyView createSurveyView(SurveyType surveyType, SurveyContainer parent);

    /** Runs the survey, from its card's start button. */
    void start();

    /** From its card's cancel button; a host with nothing stored for a dismissed card keeps this. */
    default void completeAsShown() {
    }

    default boolean shouldListen(SurveyType surveyType) {
        return isEligible(surveyType);
    }

    default SurveyView wrap(SurveyType surveyType, SurveyContainer parent) {
        return createSurveyView(surveyType, parent);
    }
}
