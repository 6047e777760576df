package app.core;

/** The app use that triggered a survey; ShowingSurvey only compares and prints it. */
public interface AppUse {
}
