/*
 * Callback for each received broadcast, given the intent and its action string.
 */
package app.core;

import android.content.Intent;

/** Told of each broadcast a BroadcastHost receives. */
public interface IntentReceiver {
    void onIntentReceived(Intent intent, String action);
}
