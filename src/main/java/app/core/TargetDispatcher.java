package app.core;

import kotlinx.coroutines.CoroutineDispatcher;

/** The dispatcher a task is meant for. */
public final class TargetDispatcher {
    public final CoroutineDispatcher dispatcher;

    public TargetDispatcher(CoroutineDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }
}
