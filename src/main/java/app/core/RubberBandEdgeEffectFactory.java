/*
 * An edge-effect factory for a RecyclerView that keeps a reference to the RubberBandLayout around
 * it.
 */
package app.core;

import androidx.recyclerview.widget.RecyclerView;

import dralalio.launcher.ui.RubberBandLayout;

/** The list's overscroll effects, for a list inside a RubberBandLayout. */
public final class RubberBandEdgeEffectFactory extends RecyclerView.EdgeEffectFactory {
    public final RubberBandLayout layout;

    public RubberBandEdgeEffectFactory(RubberBandLayout layout) {
        this.layout = layout;
    }
}
