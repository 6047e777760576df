/*
 * Turns a set of Android broadcast actions into calls on the listeners in a ChangeChannel. The
 * constructor builds one filter from every action and registers the receiver at once, so listeners
 * added to the registry later still get any broadcast that arrives after they join.
 */
package app.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

/** Receives the given broadcast actions and hands each intent to the receivers in its registry. */
public final class BroadcastHost extends Tracker {
    public final ChangeChannel registry = new ChangeChannel();
    public final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Every listener in the registry must be an IntentReceiver, or the cast throws. Each
            // one gets the intent and its action, in the order they were added.
            registry.send(listener -> {
                ((IntentReceiver) listener).onIntentReceived(intent, intent.getAction());
                return kotlin.Unit.INSTANCE;
            });
        }
    };

    /**
     * With no actions the filter is empty and no broadcast matches.
     */
    public BroadcastHost(Context context, String... actions) {
        IntentFilter filter = new IntentFilter();
        for (String action : actions) {
            filter.addAction(action);
        }
        context.registerReceiver(receiver, filter);
    }
}
