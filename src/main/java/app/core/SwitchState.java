/*
 * Immutable pair of a switch's values; any change means building a new instance.
 */
package app.core;

/** A switch's value and whether it can be changed. */
public final class SwitchState {
    public final boolean checked;
    public final boolean enabled;

    public SwitchState(boolean checked, boolean enabled) {
        this.checked = checked;
        this.enabled = enabled;
    }
}
