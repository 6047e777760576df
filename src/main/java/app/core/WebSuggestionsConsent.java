/*
 * Holds the preference value the dialog writes to, fixed at construction.
 */
package app.core;

/** The web-suggestions setting the privacy dialog turns on. */
public final class WebSuggestionsConsent {
    public final PreferenceValue enabled;

    public WebSuggestionsConsent(PreferenceValue enabled) {
        this.enabled = enabled;
    }
}
