/*
 * Carries only the version code that selects which privacy policy the prompt links to.
 */
package app.core;

/** New terms waiting for the user to accept; version picks the privacy policy shown. */
public final class TermsPrompt {
    public final int version;

    public TermsPrompt(int version) {
        this.version = version;
    }
}
