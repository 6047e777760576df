/*
 * Starts the app's dependency graph from the Application before any activity, then runs the
 * settings migration and applies the saved color mode. modules() collects the modules in load
 * order: the application context first, then five modules that handlers and dispatchers fill, then
 * the shared ComponentRegistry module, then four modules built in this class. Those four bind
 * types to lambdas that run when the type is resolved. Each lambda either builds a new object or
 * hands back another type already in the graph.
 */
package dralalio.launcher.core;

import android.app.Application;
import android.content.Context;
import android.content.pm.LauncherApps;
import android.preference.PreferenceManager;

import java.util.ArrayList;

import app.core.Module;
import app.core.*;
import b.ChangeEvent;
import b.Registry;
import dralalio.launcher.savesystem.Database;
import example.billing.BillingStandIn;
import kotlin.jvm.functions.Function2;

/**
 * The launcher's Application, named in the manifest: it starts the DI container with the app's
 * modules before any activity runs.
 */
public final class LauncherApplication extends Application {
    public MemoryManager memoryManager;

    @Override
    public void onCreate() {
        super.onCreate();
        // Built with the application before the graph starts; the object is not stored here.
        new MemoryManagementInitializer(this);
        // toArray with an empty array gives a Module[] of the list's length, in the list's order.
        ServiceLocator.start(modules().toArray(new Module[0]));
        // After the graph: two of the settings migration steps read it.
        new AppContext(this).migrate();
        // Reads color_mode from the default shared preferences, or 0 when it was never stored. It
        // runs after the migration, so it sees the preferences as the migration left them.
        GlobalSettingsSheet.applyColorMode(PreferenceManager.getDefaultSharedPreferences(this).getInt("color_mode", 0));
    }

    /** Loaded in this order; a later module's definition of a type replaces an earlier one's. */
    ArrayList<Module> modules() {
        ArrayList<Module> modules = new ArrayList<>();
        // Loaded first, so a later module's definition of Context or Application replaces this
        // one.
        modules.add(contextModule());
        Registry app = new Registry();
        new ChangeEvent(7).dispatch(app);
        modules.add(app);
        // Each JobScope or Host starts empty and is filled by its handler's apply before it joins
        // the list.
        JobScope core = new JobScope();
        new ActivityActionHandler(4).apply(core);
        modules.add(core);
        JobScope usage = new JobScope();
        new ActivityActionHandler(11).apply(usage);
        modules.add(usage);
        Host stores = new Host();
        new ActionDispatcher(18).apply(stores);
        modules.add(stores);
        Host wallpapers = new Host();
        new FormatStep(28).apply(wallpapers);
        modules.add(wallpapers);
        // One shared module object, not a new one per call.
        modules.add(ComponentRegistry.instance);
        // These four come last, so where they bind a type that an earlier module also binds, their
        // definition is used.
        modules.add(themesModule());
        modules.add(firstStartModule());
        modules.add(termsModule());
        modules.add(servicesModule());
        return modules;
    }

    /** The application itself, as Context and as Application, for the definitions that take one. */
    private Module contextModule() {
        Module module = new Module();
        Function2 application = (scope, parameters) -> this;
        // Registers the lambda under Context, then enqueues the resulting definition to be bound
        // to Application as well, so both keys give the same application object.
        JobScheduler.enqueue(new ModuleDefinition(module, Definitions.register(
                new BeanDefinition(ReflectionFactory.keyOf(Context.class), null, application, 1), module)),
                ReflectionFactory.keyOf(Application.class));
        return module;
    }

    /**
     * The theme picker, built by ServiceFactory2 case 8, and what that resolves besides the app module's types: the
     * theme store as ThemeProvider, the dialog dispatcher and the billing stand-in.
     */
    private Module themesModule() {
        Module module = new Module();
        // These lambdas ignore scope and parameters and build a new store, dispatcher or billing
        // object on each run.
        Function2 store = (scope, parameters) -> new ThemeStore(this);
        Definitions.register(new BeanDefinition(ReflectionFactory.keyOf(ThemeProvider.class), null, store, 1), module);
        Function2 dispatcher = (scope, parameters) -> new DialogController(this);
        Definitions.register(new BeanDefinition(ReflectionFactory.keyOf(Dispatcher.class), null, dispatcher, 1), module);
        Function2 billing = (scope, parameters) -> new BillingStandIn();
        Definitions.register(new BeanDefinition(ReflectionFactory.keyOf(PurchaseClient.class), null, billing, 1), module);
        // ThemeManager's definition is ServiceFactory2 case 8 rather than a lambda of this class.
        Definitions.register(new BeanDefinition(ReflectionFactory.keyOf(ThemeManager.class), null, new ServiceFactory2(8), 1), module);
        return module;
    }

    /**
     * The accepted terms (ServiceFactory2 case 24), which the settings migration and the consent sync read, over
     * the remote config values; the app scope (case 26) the app module's WidgetStore is built with.
     */
    private Module termsModule() {
        Module module = new Module();
        // CompletedSurveyStore resolves to the graph's Cache instance instead of a new object.
        Function2 remoteConfig = (scope, parameters) -> ((Injector) scope).get(Cache.class);
        Definitions.register(new BeanDefinition(ReflectionFactory.keyOf(CompletedSurveyStore.class), null, remoteConfig, 1), module);
        Definitions.register(new BeanDefinition(ReflectionFactory.keyOf(TermsAcceptanceManager.class), null, new ServiceFactory2(24), 1), module);
        Definitions.register(new BeanDefinition(ReflectionFactory.keyOf(AppScope.class), null, new ServiceFactory2(26), 1), module);
        return module;
    }

    /**
     * What the services ServiceFactory builds (the core module's 21 to 29, the settings state 2, the onboarding 16) resolve and no module
     * of the code registers: the graph's own instances by the names those services take, and the types no code calls
     * a member of.
     */
    private Module servicesModule() {
        Module module = new Module();
        // Each of these maps a key to another type in the graph. The lookup runs at resolution,
        // after start, so the target may come from any module.
        bind(module, ColorConfigState.class, (scope, parameters) -> ((Injector) scope).get(PrefsTheme.class));
        bind(module, PreferenceStore3.class, (scope, parameters) -> ((Injector) scope).get(SettingsRepository.class));
        bind(module, Tagger.class, (scope, parameters) -> ((Injector) scope).get(DisplayMetricsProvider.class));
        bind(module, DispatcherSet.class, (scope, parameters) -> ((Injector) scope).get(ThemedIconProvider.class));
        bind(module, EventSink.class, (scope, parameters) -> ((Injector) scope).get(SettingsFragment.class));
        bind(module, Gestures2.class, (scope, parameters) -> ((Injector) scope).get(GestureSettings.class));
        bind(module, Notes.class, (scope, parameters) -> ((Injector) scope).get(NoteStore.class));
        bind(module, VersionInfo.class, (scope, parameters) -> ((Injector) scope).get(Backup.class));
        bind(module, Flags.class, (scope, parameters) -> ((Injector) scope).get(PlatformFlags.class));
        bind(module, AppListProvider.class, (scope, parameters) -> ((Injector) scope).get(AppListRepository.class));
        bind(module, Badge.class, (scope, parameters) -> ((Injector) scope).get(BadgeConfig.class));
        bind(module, Aliases.class, (scope, parameters) -> ((Injector) scope).get(AppLabelStore.class));
        bind(module, Effects.class, (scope, parameters) -> ((Injector) scope).get(HapticsManager.class));
        // The qualified name is the categorization interface, while the plain CategoryStore comes
        // from the app.core wildcard import, so this line binds one to the other.
        bind(module, dralalio.launcher.categorization.CategoryStore.class, (scope, parameters) -> ((Injector) scope).get(CategoryStore.class));
        // Every resolution of these keys fetches the graph's Database again and calls the matching
        // DAO getter.
        bind(module, ConfigBundle.class, (scope, parameters) -> ((Database) ((Injector) scope).get(Database.class)).getConfigDao());
        bind(module, CacheDao.class, (scope, parameters) -> ((Database) ((Injector) scope).get(Database.class)).getCacheDao());
        bind(module, TagDao.class, (scope, parameters) -> ((Database) ((Injector) scope).get(Database.class)).getTagDao());
        // The analytics that keeps the observers of the default and launch state, as DefaultLauncherTrial reads it.
        bind(module, Analytics.class, (scope, parameters) -> new AnalyticsHost());
        bind(module, ItemRepository.class, (scope, parameters) -> new ActivityLoader(this));
        // Wraps the system LauncherApps service, taken from the application context.
        bind(module, Sorter.class, (scope, parameters) -> new LauncherService(getSystemService(LauncherApps.class)));
        // A theme's wallpaper: the default one that new themes start from.
        bind(module, Wallpaper.class, (scope, parameters) -> ThemeStore.Companion.getTEMPLATE().wallpaper);
        // A new empty anonymous implementation is built at each resolution; it overrides nothing.
        bind(module, SettingsFlow.class, (scope, parameters) -> new SettingsFlow() { });
        bind(module, SortSettings.class, (scope, parameters) -> new SortSettings() { });
        bind(module, Brightness.class, (scope, parameters) -> new Brightness() { });
        bind(module, Timing.class, (scope, parameters) -> new Timing() { });
        bind(module, Loader.class, (scope, parameters) -> new Loader() { });
        bind(module, WindowSource.class, (scope, parameters) -> new WindowSource() { });
        return module;
    }

    /**
     * Registers the definition under the type's key with the same null and 1 arguments that every
     * registration in this class passes.
     */
    private static void bind(Module module, Class type, Function2 definition) {
        Definitions.register(new BeanDefinition(ReflectionFactory.keyOf(type), null, definition, 1), module);
    }

    /** What the first-start page resolves: its onboarding settings and whether it offers the analytics opt-in. */
    private Module firstStartModule() {
        Module module = new Module();
        Function2 settings = (scope, parameters) -> new SettingsStore();
        Definitions.register(new BeanDefinition(ReflectionFactory.keyOf(SettingsStore.class), null, settings, 1), module);
        // Resolves AnalyticsPreferences through BaseScope.get with the key and two nulls; here the
        // scope is cast to BaseScope, where the other lambdas use Injector.
        Function2 analytics = (scope, parameters) -> new AnalyticsConfig((AnalyticsPreferences) ((BaseScope) scope).get(ReflectionFactory.keyOf(AnalyticsPreferences.class), null, null));
        Definitions.register(new BeanDefinition(ReflectionFactory.keyOf(AnalyticsConfig.class), null, analytics, 1), module);
        return module;
    }
}
