/*
 * Opens, from the view tapped in the opt-in dialog, the privacy policy URL for the prompt's terms
 * version.
 */
package app.core;

import android.view.View;

/** Mode 9: the terms row of the opt-in dialog opens the privacy policy of the prompt. */
public final class TermsAction implements Continuation {
    public final int mode;
    public final TermsPrompt prompt;

    public TermsAction(int mode, TermsPrompt prompt) {
        this.mode = mode;
        this.prompt = prompt;
    }

    @Override
    public Object apply(Object dialog, Object view) {
        // Only view and the prompt's version decide the result; the dialog argument and mode are
        // not read.
        return StringAction.open((View) view, DialogBuilders.getPrivacyPolicyUrl(prompt.version));
    }
}
