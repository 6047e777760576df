/*
 * A check that a switch row runs before it accepts a new value.
 */
package app.core;

/** A switch row's change check: false keeps the old value. */
public interface Callback {
    boolean canOpenLockScreenSettings(ActionContext context, boolean newValue);
}
