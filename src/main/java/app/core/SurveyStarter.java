package app.core;

/** Starts a survey; source is what offered it. */
public interface SurveyStarter {
    void launch(SurveyType type, Object source);
}
