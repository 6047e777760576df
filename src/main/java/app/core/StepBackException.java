package app.core;

/** A survey step the user stepped back from. */
public final class StepBackException extends Exception {
}
