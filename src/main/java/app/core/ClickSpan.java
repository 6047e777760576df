/*
 * Wraps a function as a text span, so tapping that span runs the function with the widget that
 * shows the text.
 */
package app.core;

import android.text.style.ClickableSpan;
import android.view.View;

import kotlin.jvm.functions.Function1;

/** A clickable stretch of text that hands the clicked view to its action. */
public final class ClickSpan extends ClickableSpan {
    public final Function1 action;

    public ClickSpan(Function1 action) {
        this.action = action;
    }

    @Override
    public void onClick(View widget) {
        // The action's result is discarded; only its side effect counts.
        action.invoke(widget);
    }
}
