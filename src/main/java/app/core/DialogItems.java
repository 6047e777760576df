/*
 * Forwards ActionRouter's text-item request to Appenders.formatText with its four arguments in the
 * same order, and returns that text unchanged.
 */
package app.core;

import android.content.Context;

/** Appenders.formatText under the name ActionRouter calls. */
public final class DialogItems {
    private DialogItems() {
    }

    public static CharSequence textItem(Context context, int titleRes, DiagnosticScreen screen, int messageRes) {
        return Appenders.formatText(context, titleRes, screen, messageRes);
    }
}
