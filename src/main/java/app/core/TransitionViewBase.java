/*
 * Holds the two ViewGroups of a transition, both fixed at construction; TransitionViewHolder adds
 * its moving container.
 */
package app.core;

import android.view.ViewGroup;

/** A transition between two views of a scene: the one shown at its end and the one it leaves. */
public class TransitionViewBase {
    public final ViewGroup target;
    public final ViewGroup source;

    public TransitionViewBase(ViewGroup target, ViewGroup source) {
        this.target = target;
        this.source = source;
    }
}
