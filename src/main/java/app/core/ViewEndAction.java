/*
 * A Runnable that makes its view INVISIBLE when run, which hides the view but keeps its layout
 * space, unlike GONE.
 */
package app.core;

import android.view.View;

/** What is done to a view when its animation ends; kind 25 hides the faded-out view. */
public final class ViewEndAction implements Runnable {
    public final int kind;
    public final View view;

    public ViewEndAction(int kind, View view) {
        this.kind = kind;
        this.view = view;
    }

    @Override
    public void run() {
        view.setVisibility(View.INVISIBLE);
    }
}
