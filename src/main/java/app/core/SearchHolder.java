/*
 * Wraps one ComponentKeyInfo in a final field, with no logic.
 */
package app.core;

/** The loaded package a shortcut search looks for. */
public final class SearchHolder {
    public final ComponentKeyInfo loadJob;

    public SearchHolder(ComponentKeyInfo loadJob) {
        this.loadJob = loadJob;
    }
}
