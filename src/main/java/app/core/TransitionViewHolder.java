/*
 * Adds a context and the moving container to the target and source passed up to
 * TransitionViewBase; transitioning is the only mutable field, and it starts false.
 */
package app.core;

import android.view.ViewGroup;

/** The container a transition moves, with its context, and whether it is moving now. */
public final class TransitionViewHolder extends TransitionViewBase {
    public final ViewContext context;
    public final ViewGroup container;
    public boolean transitioning;

    public TransitionViewHolder(ViewContext context, ViewGroup container, ViewGroup target, ViewGroup source) {
        super(target, source);
        this.context = context;
        this.container = container;
    }
}
