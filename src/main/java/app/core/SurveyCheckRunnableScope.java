package app.core;

/** The shown dialog as a sheet tile's action receives it (DialogHolder). */
public interface SurveyCheckRunnableScope {
}
