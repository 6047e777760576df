/*
 * A static pass-through: buildMessage hands the context, title resource, screen and message
 * resource, in order, to Appenders.formatText and returns its text as is.
 */
package app.core;

import android.content.Context;

/** Appenders.formatText under the name ThemeProDialogTask calls. */
public final class DialogText {
    private DialogText() {
    }

    public static CharSequence buildMessage(Context context, int titleRes, DiagnosticScreen screen, int messageRes) {
        return Appenders.formatText(context, titleRes, screen, messageRes);
    }
}
