/*
 * Runs one of two short actions against a shared host, chosen by variant: variant 0 logs an
 * analytics event when a theme flag is enabled, and any other variant stores false under the
 * re-login preference key. invoke builds a fresh instance bound to the same host and immediately
 * runs its body, ignoring its first two arguments and returning Unit.
 */
package app.core;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function3;

public final class LoginPromptCoroutine extends ContinuationImpl implements Function3<Object, Object, Object, Object> {
    public final ContinuationScope host;
    public final int variant;

    public LoginPromptCoroutine(ContinuationScope host, Continuation completion, int variant) {
        // Arity 3 matches Function3; completion is the continuation this block reports to when it
        // finishes.
        super(3, completion);
        this.variant = variant;
        this.host = host;
    }

    @Override
    public final Object invoke(Object dialogHolder, Object view, Object continuation) {
        int v = this.variant;
        Continuation cont = (Continuation) continuation;
        // Any nonzero variant becomes 1 in the new instance, which invokeSuspend's default branch
        // handles the same way.
        switch (v) {
            case 0: {
                LoginPromptCoroutine coroutine = new LoginPromptCoroutine(this.host, cont, 0);
                Unit unit = Unit.INSTANCE;
                coroutine.invokeSuspend(unit);
                return unit;
            }
            default: {
                LoginPromptCoroutine coroutine = new LoginPromptCoroutine(this.host, cont, 1);
                Unit unit = Unit.INSTANCE;
                coroutine.invokeSuspend(unit);
                return unit;
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (this.variant) {
            case 0: {
                // Rethrows when resumed with a failure, before any side effect runs.
                ResultUtils.throwOnFailure(result);
                Object themeView = this.host.theme;
                boolean isEnabled = false;
                // The event is logged only when the theme reports this flag enabled; otherwise the
                // block finishes with no effect.
                if (((ThemeView) themeView).isEnabled(true, 65536L)) {
                    isEnabled = true;
                }
                if (isEnabled) {
                    AnalyticsLogger.logEvent(PrefKeys.Companion, "link_email_acknowledged");
                }
                return Unit.INSTANCE;
            }
            default:
                ResultUtils.throwOnFailure(result);
                // Writes false under the re-login key in the host session's preferences.
                SignInUtils.putBooleanPref(
                        this.host.session.prefs,
                        "dralalio.launcher.key.ASK_USER_TO_LOG_IN_AGAIN", false);
                return Unit.INSTANCE;
        }
    }
}
