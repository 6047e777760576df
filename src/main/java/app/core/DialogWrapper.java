/*
 * Static forwarders into DialogBuilders: setMessage and showErrorDialog pass every argument
 * through in order and return nothing, so all of their behaviour lives in DialogBuilders.
 */
package app.core;

/** DialogBuilders.setMessage and showErrorDialog under the name ThemeProDialogTask calls. */
public final class DialogWrapper {
    private DialogWrapper() {
    }

    public static void setMessage(DiagnosticScreen screen, CharSequence message, int flags) {
        DialogBuilders.setMessage(screen, message, flags);
    }

    public static void showErrorDialog(DiagnosticScreen screen, CharSequence text, TripleFunction post, int flags) {
        DialogBuilders.showErrorDialog(screen, text, post, flags);
    }
}
