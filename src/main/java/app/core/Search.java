/*
 * Bundles four services into final fields that are set once and never reassigned; it has no logic
 * of its own.
 */
package app.core;

/** Built by the DI graph from the services its factory resolves. */
public final class Search {
    public final Dispatcher dispatcher;
    public final AppSettings appSettings;
    public final TermsAcceptanceManager termsAcceptanceManager;
    public final Hints hints;

    public Search(Dispatcher dispatcher, AppSettings appSettings, TermsAcceptanceManager termsAcceptanceManager, Hints hints) {
        this.dispatcher = dispatcher;
        this.appSettings = appSettings;
        this.termsAcceptanceManager = termsAcceptanceManager;
        this.hints = hints;
    }
}
