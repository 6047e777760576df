/*
 * Holds a mode code for a Continuation whose apply always throws UnsupportedOperationException
 * naming that mode, so any caller that reaches it must expect the exception.
 */
package app.core;

/**
 * The click of a linked item in the wellbeing initiative sheet (10 the results, 11 the updated
 * terms); the code holds neither body, so a click throws.
 */
public final class DialogAction implements Continuation {
    public final int mode;

    public DialogAction(int mode) {
        this.mode = mode;
    }

    @Override
    public Object apply(Object dialog, Object view) {
        throw new UnsupportedOperationException("DialogAction mode " + mode + " has no body in the code");
    }
}
