package app.core;

import app.core.aXUVDB465CniTTnQQgcAJUI1L;
import app.core.tvRG8s2obrLUzuswIbMW5O5;
import app.core.xoWJpzD2VVd;
import app.core.xyiWR700HzPhp7Sxq6Z0t9Mtq;

import dralalio.launcher.niagarald.SessionHolder;

/**
 * One class serves two continuations, selected by variant: 0 logs an acknowledgement event, any
 * other value clears the re-login flag.
 */
public final class LoginPromptCoroutine extends tvRG8s2obrLUzuswIbMW5O5 implements aXUVDB465CniTTnQQgcAJUI1L {
    public final ContinuationScope host;
    public final int variant;

    public LoginPromptCoroutine(ContinuationScope host, xoWJpzD2VVd completion, int variant) {
        // The 3 passed up matches the three arguments taken by the invoke method below.
        super(3, completion);
        this.variant = variant;
        this.host = host;
    }

    @Override
    public final Object so57Q3P6QemTA(Object dialogHolder, Object view, Object continuation) {
        int v = this.variant;
        xoWJpzD2VVd cont = (xoWJpzD2VVd) continuation;
        switch (v) {
            case 0: {
                // Each invocation builds a fresh instance carrying the same host and variant and
                // runs it straight away with the shared unit value.
                LoginPromptCoroutine coroutine = new LoginPromptCoroutine(this.host, cont, 0);
                xyiWR700HzPhp7Sxq6Z0t9Mtq unit = xyiWR700HzPhp7Sxq6Z0t9Mtq.busyNyRPCiEaH4zSYX7sPMFvC;
                coroutine.TxvPnNyG6A3P4kL01hM7THeFJ8(unit);
                return unit;
            }
            default: {
                LoginPromptCoroutine coroutine = new LoginPromptCoroutine(this.host, cont, 1);
                xyiWR700HzPhp7Sxq6Z0t9Mtq unit = xyiWR700HzPhp7Sxq6Z0t9Mtq.busyNyRPCiEaH4zSYX7sPMFvC;
                coroutine.TxvPnNyG6A3P4kL01hM7THeFJ8(unit);
                return unit;
            }
        }
    }

    @Override
    public final Object TxvPnNyG6A3P4kL01hM7THeFJ8(Object result) {
        switch (this.variant) {
            case 0: {
                // Rethrows a failed result before any side effect runs.
                ResultUtils.throwOnFailure(result);
                Object themeView = this.host.theme;
                boolean isEnabled = false;
                // The event is logged only when the theme check with these arguments passes.
                if (((ThemeView) themeView).isEnabled(true, 65536L)) {
                    isEnabled = true;
                }
                if (isEnabled) {
                    AnalyticsLogger.logEvent(PrefKeys.Companion, "link_email_acknowledged");
                }
                return xyiWR700HzPhp7Sxq6Z0t9Mtq.busyNyRPCiEaH4zSYX7sPMFvC;
            }
            default:
                ResultUtils.throwOnFailure(result);
                // Writes false, so the user is no longer asked to log in again.
                SignInUtils.putBooleanPref(
                        this.host.session.prefs,
                        "dralalio.launcher.key.ASK_USER_TO_LOG_IN_AGAIN", false);
                return xyiWR700HzPhp7Sxq6Z0t9Mtq.busyNyRPCiEaH4zSYX7sPMFvC;
        }
    }
}
