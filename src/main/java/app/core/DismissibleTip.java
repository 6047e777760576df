/*
 * Keeps the dismiss callback in a final field and stores nothing else, so calling it is left to
 * whoever dismisses the tip.
 */
package app.core;

import kotlin.jvm.functions.Function1;

/** A tip that runs onDismiss with itself when dismissed. */
public final class DismissibleTip {
    public final Function1<Object, Object> onDismiss;

    public DismissibleTip(Function1<Object, Object> onDismiss) {
        this.onDismiss = onDismiss;
    }
}
