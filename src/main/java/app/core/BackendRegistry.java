package app.core;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/** A window-info backend set here replaces the platform one (null: none set). */
public final class BackendRegistry {
    public static final MutableStateFlow customSource = StateFlowKt.MutableStateFlow(null);

    private BackendRegistry() {
    }
}
