/*
 * A dialog click action. Its apply ignores the dialog and the view, runs the settings'
 * selectLeisureApps callback, and returns that callback's result.
 */
package app.core;

/** The leisure-apps row of the usage-breaker sheet opens the app picker. */
public final class LeisureAppsAction implements Continuation {
    public final boolean enabled;
    public final UsageBreakerSettings settings;
    public final int mode;

    public LeisureAppsAction(boolean enabled, UsageBreakerSettings settings, int mode) {
        this.enabled = enabled;
        this.settings = settings;
        this.mode = mode;
    }

    @Override
    public Object apply(Object dialog, Object view) {
        return settings.selectLeisureApps.invoke();
    }
}
