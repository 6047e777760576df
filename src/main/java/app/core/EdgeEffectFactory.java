/*
 * Abstract hook that subclasses implement to build an EdgeEffect for a RecyclerView.
 */
package app.core;

import android.widget.EdgeEffect;

import androidx.recyclerview.widget.RecyclerView;

public abstract class EdgeEffectFactory {
    public EdgeEffectFactory() {
    }

    public abstract EdgeEffect createEdgeEffect(RecyclerView p0, int p1);
}
