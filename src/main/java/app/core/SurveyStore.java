package app.core;

/** Registered by both DI modules; the app module also resolves it as Tracker. No caller uses a member. */
public class SurveyStore extends Tracker {
}
