/*
 * Holds the theme attributes in a MutableStateFlow that starts at the given value. Collectors
 * always get the latest value, and setting an equal value emits nothing.
 */
package app.core;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/** A theme's attributes as they stand now. */
public final class ThemeConfigState {
    public final MutableStateFlow<ThemeAttributes> state;

    public ThemeConfigState(ThemeAttributes attributes) {
        this.state = StateFlowKt.MutableStateFlow(attributes);
    }
}
