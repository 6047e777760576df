/*
 * Continuation-style callback that enables a ToggleOwner when it is applied.
 */
package app.core;

/** The weather toggle's follow-up by mode; 1 turns the weather on. */
public final class OwnerSuspendAction implements Continuation {
    public final ToggleOwner owner;
    public final Object completion;
    public final int mode;

    public OwnerSuspendAction(ToggleOwner owner, Object completion, int mode) {
        this.owner = owner;
        this.completion = completion;
        this.mode = mode;
    }

    @Override
    public Object apply(Object dialog, Object view) {
        // Only mode 1 has behaviour; any other mode throws IllegalStateException with the mode in
        // its message, such as "OwnerSuspendAction mode 3".
        if (mode != 1) throw new IllegalStateException("OwnerSuspendAction mode " + mode);
        // The dialog and view arguments are ignored.
        owner.setEnabled(true);
        return kotlin.Unit.INSTANCE;
    }
}
