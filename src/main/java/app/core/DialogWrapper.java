package app.core;

/**
 * DialogBuilders.setMessage and showErrorDialog under the name ThemeProDialogTask calls; they are
 * written out here because DialogBuilders does not compile yet.
 */
public final class DialogWrapper {
    private DialogWrapper() {
    }

    /** Bit 0x2 makes the message non-cancelable and bit 0x4 non-scrollable. */
    public static void setMessage(DiagnosticScreen screen, CharSequence message, int flags) {
        // A screen holds one message, so a second call throws instead of replacing the first.
        if (screen.message != null) {
            throw new IllegalStateException("You already set the message; it cannot be set twice.");
        }
        screen.message = message;
        screen.messageCancelable = (flags & 0x2) == 0;
        screen.messageScrollable = (flags & 0x4) == 0;
    }

    /** Adds a negative (dismissing) button; bit 0x4 drops the callback. */
    public static void showErrorDialog(DiagnosticScreen screen, CharSequence text, TripleFunction post, int flags) {
        screen.addButton2(text, true, (flags & 0x4) != 0 ? null : post);
    }
}
