/*
 * Logs analytics events and attaches a monetary value when one is configured for the current
 * session and event name. A map of revenue keyed by session id and then by event name is built by
 * a RevenueComputer and cached in a StateHolder. The logger registers itself with the store's
 * registry so that clearState can drop the cache and force a rebuild. When any lookup step finds
 * nothing, the event is logged through the fallback path without a value.
 */
package dralalio.launcher.analytics;

import android.os.Bundle;

import app.core.Action2;
import app.core.AnalyticsLogger;
import app.core.CompletedSurveyStore;
import app.core.PrefKeys;
import app.core.Resettable;
import app.core.RevenueComputer;
import app.core.Session;
import app.core.SessionProvider;
import app.core.SessionSource;
import app.core.StateHolder;

import java.util.Map;

public final class RevenueLogger implements Resettable, Action2 {

    public final CompletedSurveyStore lifecycle;
    public final SessionProvider sessionProvider;
    public final StateHolder revenueState;

    public RevenueLogger(CompletedSurveyStore lifecycle, SessionProvider sessionProvider) {
        this.lifecycle = lifecycle;
        this.sessionProvider = sessionProvider;
        // The computer receives this logger, and the map it produces stays cached until clearState
        // resets it.
        this.revenueState = new StateHolder(new RevenueComputer(26, this));
        // revenueState is assigned before this registration, so a reset that the registry triggers
        // can always reach a holder.
        lifecycle.registry.registerClearable(this);
    }

    @Override
    public final void clearState() {
        // Drops the cached revenue map so it is computed again on next access.
        StateHolder state = revenueState;
        // Uses the holder's own lock, so the reset is ordered with any other code that
        // synchronizes on it.
        synchronized (state.lock) {
            state.cachedValue = StateHolder.UNINITIALIZED;
        }
    }

    public final void logRevenueEvent(String eventName) {
        KeyEventRevenueMap revenueByDefaultEvent = (KeyEventRevenueMap) revenueState.getValue();
        Money revenue = null;
        if (revenueByDefaultEvent != null) {
            // sessionProvider must actually be a SessionSource, or this cast throws.
            Session session = ((SessionSource) sessionProvider).currentSession();
            if (session != null) {
                String sessionId = session.id;
                if (sessionId != null) {
                    Map<String, Money> map = revenueByDefaultEvent.byId.get(sessionId);
                    if (map != null) {
                        revenue = map.get(eventName);
                    }
                }
            }
        }
        // Reached whenever the map, session, session id, per-session map or event entry is absent.
        if (revenue == null) {
            AnalyticsLogger.logFallbackEvent(PrefKeys.Companion, eventName);
        } else {
            Bundle bundle = new Bundle();
            // For example, Money(4.99, "USD") produces a bundle with value=4.99 and
            // currency="USD".
            bundle.putDouble("value", revenue.amount);
            bundle.putString("currency", revenue.currency);
            AnalyticsLogger.logEvent(eventName, bundle);
        }
    }
}
