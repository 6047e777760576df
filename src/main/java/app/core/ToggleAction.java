/*
 * One dialog-button callback whose invoke branches on kind. Kinds 0 and 1 set a
 * DesktopContextMenu's enabled flag, kind 2 forwards to a wrapped callback only when disable is
 * set, and any other kind throws. The two constructors fill different fields, so each kind needs
 * the constructor that matches it.
 */
package app.core;

/**
 * A toggle dialog's button. Kinds 0 and 1 turn the Sesame integration on and off. Kind 2 is the button of the Pro-gated toggle shown without Pro: it
 * runs the action only when it turns the feature off ("disable"); otherwise the feature stays
 * off ("keep disabled").
 */
public final class ToggleAction implements TripleFunction {
    public final boolean disable;
    public final Object target;
    public final Object action;
    public final Object next;
    public final kotlin.coroutines.Continuation completion;
    public final int kind;

    /**
     * This constructor is for kind 2: it sets disable and action and leaves target null, which
     * kinds 0 and 1 cast and call.
     */
    public ToggleAction(boolean disable, TripleFunction action, Continuation next,
            kotlin.coroutines.Continuation completion, int kind) {
        this.disable = disable;
        this.target = null;
        this.action = action;
        this.next = next;
        this.completion = completion;
        this.kind = kind;
    }

    /**
     * This constructor is for kinds 0 and 1, and target must be a DesktopContextMenu; disable is
     * fixed at false here, so kind 2 built this way only ever returns Unit.
     */
    public ToggleAction(Object target, Object action, kotlin.coroutines.Continuation completion, int kind) {
        this.disable = false;
        this.target = target;
        this.action = action;
        this.next = null;
        this.completion = completion;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object dialog, Object view, Object completion) {
        switch (kind) {
            case 0:
            case 1:
                // The Sesame integration's Enable (0) and Disable (1) buttons.
                ((DesktopContextMenu) target).setEnabled(kind == 0);
                return kotlin.Unit.INSTANCE;
            case 2:
                if (disable) {
                    // The wrapped callback gets the same dialog, view and completion this one
                    // received, and its result is returned unchanged.
                    return ((TripleFunction) action).invoke(dialog, view, completion);
                }
                return kotlin.Unit.INSTANCE;
            default:
                throw new IllegalStateException("ToggleAction kind " + kind);
        }
    }
}
