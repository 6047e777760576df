/*
 * Wallpaper-change listener whose kind selects one of two one-shot reactions. Kind 0 treats target
 * as a ThemesActivity and payload as a ThemeStore. Any other kind treats them as a ThemeController
 * and a WallpaperHost. Only onWallpaperChanged does anything, and each branch unregisters this
 * listener before it acts.
 */
package app.core;

import dralalio.launcher.theming.ThemeController;
import dralalio.launcher.themes.ThemesActivity;

public final class DispatchTask implements ChangeListener {
    public final int kind;
    public final Object payload;
    public final Object target;

    public DispatchTask(int kind, Object target, Object payload) {
        super();
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    private void noOpStarted() {
    }

    private void noOpWallpaperApplied() {
    }

    private void noOpStopped() {
    }

    private void noOpFinished() {
    }

    private void noOpThemesApplied() {
    }

    private void noOpSpare() {
    }

    @Override
    public void onStarted() {
    }

    @Override
    public void onStopped() {
    }

    @Override
    public void onWallpaperChanged(int position, boolean explicit) {
        // Every kind other than 0 falls to the default branch, so the casts there throw
        // ClassCastException unless target and payload have the matching types.
        switch (this.kind) {
            case 0: {
                ThemesActivity activity = (ThemesActivity) this.target;
                // The listener is removed before the store is notified, so it reacts to a single
                // change only.
                activity.getOwner().listeners.remove(this);
                ((ThemeStore) this.payload).notifyChanged(OperationType.CHANGED);
                break;
            }
            default: {
                // A change that was not explicit is reported as an exception, but the wallpaper is
                // still applied at position afterwards.
                if (!explicit) {
                    ErrorReporter.reportException(new IllegalStateException("Set wallpaper only triggered non-explicit change"));
                }
                ((ThemeController) this.target).listeners.remove(this);
                ((WallpaperHost) this.payload).apply(position);
                break;
            }
        }
    }

    @Override
    public void onFinished() {
    }
}
