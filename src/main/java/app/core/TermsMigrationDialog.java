/*
 * Pairs the pending-prompt state with the analytics consent events, so the dialog settles both
 * from one object.
 */
package app.core;

/** The terms migration dialog: its prompt and the analytics consent it settles. */
public final class TermsMigrationDialog {
    public final TermsPromptState promptState;
    public final Events analyticsConsent;

    public TermsMigrationDialog(TermsPromptState promptState, Events analyticsConsent) {
        this.promptState = promptState;
        this.analyticsConsent = analyticsConsent;
    }
}
