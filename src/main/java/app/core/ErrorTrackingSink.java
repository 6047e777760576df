package app.core;

/** A sink that notes whether any error reached it. */
public final class ErrorTrackingSink {
    public boolean hasErrors;
}
