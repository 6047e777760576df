/*
 * Builds the core module's instances. One InstanceFactory is made per definition with a fixed
 * kind, and each create call switches on that kind and returns a new object of the matching type.
 * Most types take no arguments. The crash reporter and the applied-theme store get the Context
 * from the scope, and the shortcut store gets SharedPreferences from it.
 */
package dralalio.launcher.core;

import android.content.Context;
import android.content.SharedPreferences;

import app.core.*;

/**
 * The definition lambda of the core launcher module (ActivityActionHandler cases 4 and 11): kind
 * picks the type it builds. Not app.core.InstanceFactory, the container's factory of a definition.
 */
public final class InstanceFactory implements Continuation {
    public final int kind;

    public InstanceFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public Object create(Object scope, Object parameters) {
        // The scope must be an Injector; any other object fails this cast with ClassCastException
        // before anything is built.
        Injector injector = (Injector) scope;
        switch (kind) {
            case 0: return new PreferenceStore();
            case 1: return new AppListRepositoryImpl();
            case 2: return new FavoritesRepositoryImpl();
            case 3: return new HiddenAppsRepositoryImpl();
            case 4: return new AppLabelStoreImpl();
            case 5: return new LocaleProvider();
            case 6: return new BillingClientWrapperImpl();
            // Over the applied-theme table, as the theme store keeps its own.
            case 7: return new AppliedThemeStore(new AppliedThemeDao((Context) injector.get(Context.class)));
            case 8: return new ConnectivityMonitor();
            case 9: return new BatteryMonitor();
            case 10: return new ScreenStateMonitor();
            case 11: return new DeviceProfileProvider();
            case 12: return new NotificationStoreImpl();
            case 13: return new GestureSettings();
            case 14: return new ContactStoreImpl();
            case 15: return new MusicControllerImpl();
            case 16: return new AssistantSourceImpl();
            case 17: return new CrashReporter((Context) injector.get(Context.class));
            case 18: return new IconCacheImpl();
            case 19: return new PackageObserver();
            case 20: return new ShortcutStoreImpl((SharedPreferences) injector.get(SharedPreferences.class));
            case 21: return new WidgetHostManagerImpl();
            case 22: return new WallpaperManagerWrapper();
            case 23: return new SearchIndexImpl();
            case 24: return new ClockProvider();
            case 25: return new BreakerReminder();
            case 26: return new MindfulPause();
            case 27: return new GrayscaleController();
            case 28: return new UnlockCounter();
            // Kind 29 and every kind outside 0 to 28 land here; e.g. kind 40 also builds a
            // UsageGoalTracker.
            default: return new UsageGoalTracker();
        }
    }
}
