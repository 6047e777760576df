/*
 * Keeps up to 64 flags in one long, all clear at the start.
 */
package app.core;

/**
 * A set of on/off flags, one bit each; callers name a flag by its bit as a long mask.
 */
public final class ThemeView {
    private long flags;

    public void update(boolean enabled, long flag) {
        // A mask may span several bits: flags 0b101 with update(false, 0b100) become 0b001.
        this.flags = enabled ? this.flags | flag : this.flags & ~flag;
    }

    public void apply(boolean enabled, long flag) {
        update(enabled, flag);
    }

    // True when the flag is in the given state.
    public boolean isEnabled(boolean enabled, long flag) {
        // For a multi-bit mask, enabled=true holds when any of its bits is set.
        return ((this.flags & flag) != 0) == enabled;
    }
}
