package app.core;

/** A transition that may be animated; done once it has been carried out. */
public class AppStartupBase {
    public final boolean enabled;
    public boolean done;

    public AppStartupBase(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
