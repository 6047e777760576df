/*
 * A stateless no-op shared through INSTANCE. invoke returns Unit and touches nothing, so one
 * object serves every caller.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** A callback that does nothing: an update request has nothing to cancel. */
public final class EmptyCallback implements Function0<Unit> {
    public static final EmptyCallback INSTANCE = new EmptyCallback();

    @Override
    public Unit invoke() {
        return Unit.INSTANCE;
    }
}
