/*
 * Runs one of several suspend bodies for an owner object, chosen by mode. invoke follows the usual
 * suspend-lambda path: create copies owner and mode into a fresh instance bound to the caller's
 * completion, then invokeSuspend runs once with Unit. No branch calls a suspending function, so
 * each call returns its value on the first step.
 */
package app.core;

import android.content.Intent;

import dralalio.launcher.themes.NoThemesActivity;
import dralalio.launcher.themes.ThemesActivity;

import kotlin.Lazy;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * A merged suspend lambda over one owner (a widget host, an activity, a deep-link router); mode
 * picks the body. A mode whose body the code lacks throws.
 */
public final class DefaultCoroutine extends ContinuationImpl implements Function2 {
    public final Object owner;
    public final int mode;

    public DefaultCoroutine(Object owner, Continuation<Object> completion, int mode) {
        super(2, completion);
        this.owner = owner;
        this.mode = mode;
    }

    @Override
    public final Continuation create(Continuation completion, Object value) {
        // The value argument is dropped; only owner and mode carry over, so each run starts from
        // fresh state.
        return new DefaultCoroutine(owner, completion, mode);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // The scope arrives as create's value and is discarded there, so no body ever sees it.
        return ((DefaultCoroutine) create((Continuation) completion, scope)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed result is rethrown before any body runs.
        ResultKt.throwOnFailure(result);
        if (mode == 18) {
            // Back from picking or creating a theme: once a theme exists, the themes screen takes over.
            NoThemesActivity activity = (NoThemesActivity) owner;
            // When the store still has no themes, nothing happens and the user stays on this
            // screen.
            if (((ThemeStore) ((Lazy) activity.themeLazy).getValue()).hasThemes()) {
                activity.startActivity(new Intent(activity, ThemesActivity.class));
                activity.finish();
            }
            return Unit.INSTANCE;
        }
        if (mode == 15) {
            // The host's startListening counts the holder; the platform call happens here.
            LauncherAppWidgetHost.startHostListening((LauncherAppWidgetHost) owner);
            return Unit.INSTANCE;
        }
        if (mode == 16) {
            // This mode returns the router source's apiStatus result as the lambda's value instead
            // of Unit.
            return ((DeepLinkRouter) owner).source.apiStatus();
        }
        // Any other mode, e.g. 3, throws UnsupportedOperationException with the mode in its
        // message.
        throw new UnsupportedOperationException("DefaultCoroutine mode " + mode + " has no body in the code");
    }
}
