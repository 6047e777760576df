/*
 * Fills a DiagnosticScreen dialog with a title and message from the stored string resource ids and
 * a single OK button, then returns Unit.
 */
package app.core;

import kotlin.jvm.functions.Function1;

/** Fills a message dialog about the lock screen: title and text; kind 2 has just an OK button. */
public final class LockScreenDialog implements Function1<Object, Object> {
    public final SettingsHost host;
    public final int titleRes;
    public final int messageRes;
    public final int kind;

    public LockScreenDialog(SettingsHost host, int titleRes, int messageRes, int kind) {
        this.host = host;
        this.titleRes = titleRes;
        this.messageRes = messageRes;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object dialog) {
        DiagnosticScreen screen = (DiagnosticScreen) dialog;
        // Both texts are resolved from the dialog's own context when the dialog is filled, so they
        // follow that context's current locale.
        screen.setTitle(screen.context.getText(titleRes));
        DialogBuilders.setMessage(screen, screen.context.getText(messageRes), 4);
        // The platform's android.R.string.ok label is used, so the button text is translated by
        // the system.
        DialogBuilders.configureDialog(screen, screen.context.getText(android.R.string.ok), null, false, false, null, 8);
        return kotlin.Unit.INSTANCE;
    }
}
