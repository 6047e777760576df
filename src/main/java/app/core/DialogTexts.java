/*
 * Two static pass-throughs into Appenders: buildMessage goes to formatText and
 * buildMessageWithCount goes to setMessageAndLabel, so all text building happens there.
 */
package app.core;

import android.content.Context;

/** Appenders' title-and-message helpers under the names ActivityActionHandler calls. */
public final class DialogTexts {
    private DialogTexts() {
    }

    public static CharSequence buildMessage(Context context, int titleRes, DiagnosticScreen screen, int messageRes) {
        return Appenders.formatText(context, titleRes, screen, messageRes);
    }

    /**
     * The message resource comes first and the label resource last, the same order
     * setMessageAndLabel takes.
     */
    public static CharSequence buildMessageWithCount(Context context, int messageRes, DiagnosticScreen screen,
            int flags, int labelRes) {
        return Appenders.setMessageAndLabel(context, messageRes, screen, flags, labelRes);
    }
}
