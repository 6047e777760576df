package app.core;

/** Where a survey host puts the view it creates. */
public interface SurveyContainer {
}
