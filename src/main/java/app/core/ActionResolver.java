/*
 * invoke switches on kind to pick the button's behaviour. Only kind 16 is handled; any other kind
 * throws IllegalStateException when the button runs.
 */
package app.core;

/** A dialog button's action; kind 16 runs the confirm callback of a text-input dialog. */
public final class ActionResolver implements TripleFunction {
    public final Object target;
    public final Object extra;
    public final int kind;

    public ActionResolver(Object target, Object extra, int kind) {
        this.target = target;
        this.extra = extra;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object dialog, Object view, Object completion) {
        switch (kind) {
            case 16: {
                // The confirm frame of a text-input dialog (ActionContinuation label 16): it hands the
                // confirm callback the dialog's input layout and field, not the button.
                ActionContinuation confirm = new ActionContinuation(target, null, 16);
                // The frame gets the dialog through receiver; the view and completion passed to
                // invoke are not handed on.
                confirm.receiver = dialog;
                return confirm.invokeSuspend(kotlin.Unit.INSTANCE);
            }
            default:
                throw new IllegalStateException("ActionResolver kind " + kind);
        }
    }
}
