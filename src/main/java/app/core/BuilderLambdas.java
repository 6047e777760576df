/*
 * A factory for the dependency graph: one instance is made per id, and each invoke builds a new
 * object of the type its id picks. The parameters argument is never read. Only id 27 needs a
 * dependency, and it takes that from the scope.
 */
package app.core;

import android.content.Context;

import kotlin.jvm.functions.Function2;

/** Builds the BuilderLambdas definitions of ComponentRegistry: the id picks the type, its arguments come from the graph. */
public final class BuilderLambdas implements Function2<Object, Object, Object> {
    /**
     * The id is fixed at construction and picks the branch on every call.
     */
    public final int id;

    public BuilderLambdas(int id) {
        this.id = id;
    }

    /**
     * Each call returns a fresh object, so a definition using this factory gets a new instance
     * each time it is resolved.
     */
    @Override
    public Object invoke(Object scope, Object parameters) {
        switch (id) {
            case 0:
                return new SystemStateProbe();
            case 1:
                return new IconQuantizer();
            case 2:
                return new AppIconSource();
            case 3:
                return new ReflectionCache();
            case 4:
                return new SettingsRepository();
            case 5:
                return new WidgetHostImpl();
            case 6:
                return new AppLabelCache();
            case 7:
                return new UsageStats();
            case 8:
                return new PackageObserver();
            case 9:
                return new HiddenApps();
            case 10:
                return new BackupScheduler();
            case 11:
                return new WorkspaceLayout();
            case 12:
                return new NSTAppListCache();
            case 13:
                return new RecentApps();
            case 14:
                return new ClipboardWatcher();
            case 15:
                return new PermissionTracker();
            case 16:
                return new WallpaperColors();
            case 17:
                return new StatusBarController();
            case 18:
                return new KeyboardController();
            case 19:
                return new LockScreenHelper();
            case 20:
                return new VibrationHelper();
            case 21:
                return new TipsProvider();
            case 22:
                return new ColorExtractor();
            case 23:
                return new DeviceStats();
            case 24:
                return new IconTinting();
            case 25:
                return new LabelRenderer();
            case 26:
                return new AnimationSettings();
            // Id 27 casts the scope to BaseScope and asks it for the Context, then passes that
            // Context to DisplayMetricsProvider.
            case 27:
                return new DisplayMetricsProvider((Context) get(scope, Context.class));
            case 28:
                return new AppDatabase();
            case 29:
                return new BatteryMonitor();
            // Valid ids run from 0 to 29. Id 30, or any negative id, throws here when invoked, not
            // when the factory is made.
            default:
                throw new IllegalArgumentException("No BuilderLambdas definition " + id);
        }
    }

    /**
     * Looks up type in the scope by its Kotlin class reference. Both other arguments are null.
     */
    private static Object get(Object scope, Class type) {
        return ((BaseScope) scope).get(ClassRefs.of(type), null, null);
    }
}
