package app.core;

import dralalio.launcher.text.TextProvider;

/**
 * Holds the suspended state of a TextProvider.fetch call so it can be resumed with the stored
 * scope, result and label.
 */
public final class ResumableCall extends Continuation2 {
    public Object result;
    public final TextProvider scope;
    public int label;

    public ResumableCall(TextProvider stack, Continuation2 uCont) {
        super(uCont);
        this.scope = stack;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit so the resumed call is told apart from a fresh one.
        this.label |= Integer.MIN_VALUE;
        return TextProvider.fetch(this.scope, null, this);
    }
}
