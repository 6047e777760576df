/*
 * Dialog callback that, when confirmed, stores false under the show-battery preference and only
 * then re-reads the home widget through the host, so the widget reads the new value.
 */
package app.core;

/** The confirm button of a home widget toggle dialog; mode 5 turns the battery row off. */
public final class ConfirmAction implements TripleFunction {
    public final ConfigStore host;
    public final Object completion;
    public final int mode;

    public ConfirmAction(ConfigStore host, Object completion, int mode) {
        this.host = host;
        this.completion = completion;
        this.mode = mode;
    }

    @Override
    public Object invoke(Object dialog, Object view, Object completion) {
        // Only mode 5 is handled: any other mode throws IllegalStateException before any
        // preference is written.
        if (mode != 5) throw new IllegalStateException("ConfirmAction mode " + mode);
        SignInUtils.putBooleanPref(host.prefs, "dralalio.launcher.key.SHOW_BATTERY", false);
        host.reload();
        return kotlin.Unit.INSTANCE;
    }
}
