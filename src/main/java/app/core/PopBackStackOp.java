/*
 * Captures a stack, an id and flags, and pops the stack manager's back stack when run.
 */
package app.core;

/** Pops the fragment back stack: to the entry with that id, or the top one for a negative id. */
public final class PopBackStackOp implements Runnable {
    public final FragmentStack stack;
    public final int id;
    public final int flags;

    public PopBackStackOp(FragmentStack stack, int id, int flags) {
        this.stack = stack;
        this.id = id;
        this.flags = flags;
    }

    @Override
    public void run() {
        // Any negative id, not just -1, pops only the top entry, and the flags are then ignored.
        if (id < 0) stack.manager.popBackStack();
        else stack.manager.popBackStack(id, flags);
    }
}
