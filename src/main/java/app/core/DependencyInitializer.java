/*
 * Supplies one of WallpaperCollectionActivity's dependencies per call, built from the activity
 * each time invoke runs, so repeated calls give new objects.
 */
package app.core;

import dralalio.launcher.theming.ThemeSettings;
import dralalio.launcher.theming.wallpapers.WallpaperCollectionActivity;

import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.flow.FlowKt;

/**
 * WallpaperCollectionActivity's dependencies, by kind: 0 the theme settings as a flow that completes
 * once they are read, 1 the error reporter, 2 the wallpaper repository over the theme store, 3 the
 * selected theme.
 */
public final class DependencyInitializer implements Function0<Object> {
    public final WallpaperCollectionActivity activity;
    public final int kind;

    public DependencyInitializer(WallpaperCollectionActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0:
                // flowOf emits the single settings object and then completes.
                return FlowKt.flowOf(new ThemeSettings(activity));
            case 1:
                // An anonymous ErrorReporter that adds nothing of its own.
                return new ErrorReporter() { };
            case 2: {
                ThemeStore store = new ThemeStore(activity);
                // One store serves as both constructor arguments, so the repository's two roles
                // see the same state.
                return new WallpaperRepository(store, store);
            }
            default:
                // Every kind other than 0 to 2 lands here, and each call opens a new ThemeStore to
                // read the selection.
                return new ThemeStore(activity).getSelectedTheme();
        }
    }
}
