/*
 * Holds at most one pending prompt, and null means none is waiting.
 */
package app.core;

/** The terms prompt waiting to be shown, if any; dismissing it clears it. */
public final class TermsPromptState {
    public TermsPrompt pendingPrompt;

    public TermsPromptState(TermsPrompt pendingPrompt) {
        this.pendingPrompt = pendingPrompt;
    }

    public void dismiss(TermsPrompt prompt) {
        // Compared by identity, so dismissing an older prompt leaves a newer pending one in place.
        if (pendingPrompt == prompt) {
            pendingPrompt = null;
        }
    }
}
