package app.core;

/** Registered by the usage-breaker module (ActivityActionHandler); no caller uses a member. */
public final class SurveyManager implements SurveyHost {
}
