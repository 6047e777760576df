/*
 * Shares a switch's state across threads: the field is volatile and holds an immutable SwitchState
 * that is replaced whole on each change.
 */
package app.core;

import kotlinx.coroutines.CoroutineScope;

/** A switch whose turning on is confirmed in a coroutine before it takes effect. */
public final class SwitchController {
    public final CoroutineScope scope;
    public volatile SwitchState state;

    public SwitchController(CoroutineScope scope, SwitchState state) {
        this.scope = scope;
        this.state = state;
    }
}
