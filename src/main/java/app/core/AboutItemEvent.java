/*
 * An immutable holder that carries the clicked row's view to an About row listener.
 */
package app.core;

import android.view.View;

/** The click on an About row: the row's view. */
public final class AboutItemEvent {
    public final View view;

    public AboutItemEvent(View view) {
        this.view = view;
    }
}
