/*
 * A sheet cancel callback that picks its behaviour by kind.
 */
package app.core;

/** A sheet's cancel callback; kind 10 hands the cancelled dialog to the given function. */
public final class CancelListener implements TripleFunction {
    public final int kind;
    public final Object target;

    public CancelListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object invoke(Object dialog, Object view, Object completion) {
        // The kind is checked only when the callback is invoked, so a wrong kind still constructs.
        // For kind 10, the target must be a TripleFunction, and it gets all three arguments
        // unchanged.
        switch (kind) {
            case 10:
                return ((TripleFunction) target).invoke(dialog, view, completion);
            default:
                throw new IllegalStateException("CancelListener kind " + kind);
        }
    }
}
