/*
 * A clickable text span that runs the given Runnable on each tap. The TextView needs a link
 * movement method for taps to reach it.
 */
package app.core;

import android.text.style.ClickableSpan;
import android.view.View;

/** A link in a dialog's text that runs its action when tapped. */
public final class LinkSpan extends ClickableSpan {
    public final Runnable action;

    public LinkSpan(Runnable action) {
        this.action = action;
    }

    @Override
    public void onClick(View widget) {
        action.run();
    }
}
