/*
 * Animation callback that makes the recycler view fully opaque when the animation starts and marks
 * the host's animation as finished when it ends.
 */
package app.core;

import android.view.animation.Animation;

import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerFadeListener extends AnimationListenerAdapter {
    public final RecyclerView recyclerView;
    public final RecyclerHost host;

    public RecyclerFadeListener(RecyclerView recyclerView, RecyclerHost host) {
        this.recyclerView = recyclerView;
        this.host = host;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        this.host.setAnimationFinished(true);
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        this.recyclerView.setAlpha(1.0f);
    }
}
