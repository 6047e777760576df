/*
 * Collector bound to a HomeActivity and a mode; emit completes at once for every value.
 */
package app.core;

import dralalio.launcher.ui.HomeActivity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * Receives the home screen's package (mode 0) and icon-cache (mode 1) updates. The code shows
 * nothing done with a value, so emit only takes it.
 */
public final class HomeFlowCollector implements FlowCollector<Object> {
    public final HomeActivity activity;
    public final int mode;

    public HomeFlowCollector(HomeActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public Object emit(Object value, Continuation<? super Unit> continuation) {
        // Returning Unit rather than a suspension marker lets the upstream emitter continue
        // immediately with the next value.
        return Unit.INSTANCE;
    }
}
