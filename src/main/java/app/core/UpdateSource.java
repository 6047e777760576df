package app.core;

/** Where a posted item list comes from. */
public interface UpdateSource {
}
