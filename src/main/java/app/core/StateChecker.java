/*
 * Pairs an on/off flag with a locked flag.
 */
package app.core;

/** A setting that may be switched off or locked (by a missing permission or Pro); it applies only when on and unlocked. */
public class StateChecker extends ClickEvent {
    public boolean enabled;
    public boolean locked;
    /** The theme, for a theme that may be locked by Pro. */
    public ThemeItem config;

    /**
     * A theme setting always starts enabled; only its lock is chosen.
     */
    public StateChecker(ThemeItem config, boolean locked) {
        this(true, locked);
        this.config = config;
    }

    /**
     * config stays null when built this way.
     */
    public StateChecker(boolean enabled, boolean locked) {
        this.enabled = enabled;
        this.locked = locked;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isLocked() {
        return locked;
    }
}
