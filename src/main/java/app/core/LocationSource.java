/*
 * One method, which asks the source to refresh the location.
 */
package app.core;

/** The weather location, asked to update itself. */
public interface LocationSource {
    void requestUpdate();
}
