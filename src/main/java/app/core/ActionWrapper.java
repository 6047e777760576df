/*
 * invoke ignores its completion argument. It returns whatever the two-argument action returns for
 * the dialog and the view.
 */
package app.core;

/** A sheet tile's click: hands the shown dialog and the clicked view to a two-argument action. */
public final class ActionWrapper implements TripleFunction {
    public final int kind;
    public final Continuation action;

    public ActionWrapper(int kind, Continuation action) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public Object invoke(Object dialog, Object view, Object completion) {
        return action.invoke(dialog, view);
    }
}
