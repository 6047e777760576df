/*
 * Builds one object for each numbered kind, with the kind fixed when the Slot is made and read on
 * every create call. The scope must be an Injector, and it supplies the Context,
 * SharedPreferences, AppScope and ThemeProvider that some kinds need. Most kinds build a new
 * object on every call.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The definition lambda of the app module's singletons bound through a Binder (b/ChangeEvent case 7) and of the
 * wallpaper and weather module (FormatStep 28, kinds 14 to 24): kind picks the type.
 */
public final class Slot implements Continuation {
    public final int kind;

    public Slot(int kind) {
        this.kind = kind;
    }

    @Override
    public Object create(Object scope, Object parameters) {
        // A scope of any other type fails this cast with ClassCastException before any kind is
        // checked.
        Injector injector = (Injector) scope;
        switch (kind) {
            case 0: return new DialogController((Context) injector.get(Context.class));
            case 1: return new LauncherState();
            case 2: return new Haptics();
            case 3: return new IconCacheImpl();
            case 4: return new NetworkMonitor();
            // Kind 5 builds nothing itself: it hands the same scope to a ServiceFactory2 of kind
            // 17, with null parameters.
            case 5: return new ServiceFactory2(17).create(scope, null);
            case 6: {
                Context context = (Context) injector.get(Context.class);
                // A logger with the context: the consent sync reads the analytics id through it.
                return new GdprConsentPersister(context, (SharedPreferences) injector.get(SharedPreferences.class),
                        new Logger(context));
            }
            case 7: return new WidgetStore((SharedPreferences) injector.get(SharedPreferences.class),
                    (AppScope) injector.get(AppScope.class));
            case 8: return new NotificationStoreImpl();
            case 9: return new PrefKeys();
            case 10: return new LogStore();
            case 11: return new ProfileStore();
            case 12: return new PageStore();
            case 14: return new dralalio.launcher.theming.wallpaper.WallpaperSettings();
            case 15: return new ColorService();
            case 17: return new LocationService();
            case 18: return new WallpaperService();
            case 19: return new ThemeService();
            case 20: return new dralalio.launcher.theming.wallpaper.management.WallpaperPicker();
            case 21: return new dralalio.launcher.theming.wallpaper.management.WallpaperCache();
            // The theme store holds the themes and which of them has a wallpaper.
            case 22: {
                ThemeStore store = (ThemeStore) injector.get(ThemeProvider.class);
                // The one store is passed as both arguments of the repository.
                return new WallpaperLoader(new WallpaperRepository(store, store));
            }
            // Kinds 16 and 23 build nothing: they return whatever the injector holds for
            // ThemeProvider, so repeated calls give that same object.
            case 16:
            case 23: return injector.get(ThemeProvider.class);
            case 24: return new dralalio.launcher.theming.wallpaper.management.WallpaperScheduler();
            // Every kind not listed falls here, such as 13, 25 or a negative kind, so each of them
            // yields a HapticsManager rather than an error.
            default: return new HapticsManager();
        }
    }
}
