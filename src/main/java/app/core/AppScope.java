package app.core;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

/**
 * The app-wide scope the DI graph hands to the gates and controllers, on the dialog dispatcher it
 * is built with; decision holds the user's last answer to the accessibility disclosure.
 */
public final class AppScope {
    public final Dispatcher dispatcher;
    public final CoroutineScope scope = CoroutineScopeKt.MainScope();
    public volatile BreakerDecision decision = BreakerDecision.NEUTRAL;

    public AppScope(Dispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }
}
