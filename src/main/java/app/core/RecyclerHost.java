/*
 * Wraps one RecyclerView, fixed when the object is built, beside two mutable boolean flags that
 * start false. The setters only write their flag; callers may also assign the public fields
 * directly.
 */
package app.core;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The home list's RecyclerView with the flags its scroll controller and fade-in set on it.
 */
public final class RecyclerHost {
    public final RecyclerView recyclerView;
    public boolean interactive;
    public boolean animationFinished;

    public RecyclerHost(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    public final void setInteractive(boolean interactive) {
        this.interactive = interactive;
    }

    public final void setAnimationFinished(boolean animationFinished) {
        this.animationFinished = animationFinished;
    }
}
