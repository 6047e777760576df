package app.core;

/** Registered by the app module (b/ChangeEvent); no caller uses a member. Also resolved as ResultSink. */
public final class LogStore implements ResultSink {
}
