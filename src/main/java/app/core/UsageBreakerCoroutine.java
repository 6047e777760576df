/*
 * Used as a switch or dialog callback: it reads the enabled preference and writes back its
 * inverse, whatever the arguments.
 */
package app.core;

import kotlin.Unit;

/** Mode 1: the usage-breaker switch flips the stored setting. */
public final class UsageBreakerCoroutine implements TripleFunction {
    public final UsageBreakerSettings settings;
    public final int mode;

    public UsageBreakerCoroutine(UsageBreakerSettings settings, Object completion, int mode) {
        this.settings = settings;
        this.mode = mode;
    }

    @Override
    public Object invoke(Object dialog, Object view, Object completion) {
        // A stored null counts as false, so an unset preference becomes true; only TRUE is turned
        // into false.
        settings.enabledPreference.set(!Boolean.TRUE.equals(settings.enabledPreference.get()));
        return Unit.INSTANCE;
    }
}
