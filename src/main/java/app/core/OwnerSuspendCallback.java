/*
 * Three-argument callback that disables a ToggleOwner when it is invoked.
 */
package app.core;

/** The weather toggle's button action by mode; 6 turns the weather off. */
public final class OwnerSuspendCallback implements TripleFunction {
    public final ToggleOwner owner;
    public final Object completion;
    public final int mode;

    public OwnerSuspendCallback(ToggleOwner owner, Object completion, int mode) {
        this.owner = owner;
        this.completion = completion;
        this.mode = mode;
    }

    @Override
    public Object invoke(Object dialog, Object view, Object completion) {
        // Only mode 6 has behaviour; any other mode throws IllegalStateException naming that mode.
        if (mode != 6) throw new IllegalStateException("OwnerSuspendCallback mode " + mode);
        // The dialog, view and completion arguments are ignored, and the completion field is never
        // read here.
        owner.setEnabled(false);
        return kotlin.Unit.INSTANCE;
    }
}
