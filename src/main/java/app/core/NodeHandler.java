/*
 * Adapts a no-argument callback to the one-argument Function1 shape that a cancellation handler
 * takes.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/** A cancellation handler that runs its callback. */
public final class NodeHandler implements Function1<Throwable, Unit> {
    public final int kind;
    public final Function0<Unit> callback;

    public NodeHandler(int kind, Function0<Unit> callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public Unit invoke(Throwable cause) {
        // The cause is ignored, null or not, so the callback runs the same way however the job
        // ended; kind is never read here.
        callback.invoke();
        return Unit.INSTANCE;
    }
}
