package dralalio.launcher.core;

import android.app.Application;
import android.content.Context;

import java.util.ArrayList;

import app.core.ActionDispatcher;
import app.core.ActivityActionHandler;
import app.core.AnalyticsConfig;
import app.core.AnalyticsPreferences;
import app.core.AppContext;
import app.core.AppScope;
import app.core.BeanDefinition;
import app.core.Cache;
import app.core.CompletedSurveyStore;
import app.core.ComponentRegistry;
import app.core.Definitions;
import app.core.DialogController;
import app.core.Dispatcher;
import app.core.FormatStep;
import app.core.Injector;
import app.core.BaseScope;
import app.core.Host;
import app.core.JobScheduler;
import app.core.JobScope;
import app.core.MemoryManagementInitializer;
import app.core.MemoryManager;
import app.core.Module;
import app.core.ModuleDefinition;
import app.core.PurchaseClient;
import app.core.ReflectionFactory;
import app.core.ServiceFactory2;
import app.core.ServiceLocator;
import app.core.SettingsStore;
import app.core.TermsAcceptanceManager;
import app.core.ThemeManager;
import app.core.ThemeProvider;
import app.core.ThemeStore;
import b.ChangeEvent;
import b.Registry;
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
        new MemoryManagementInitializer(this);
        ServiceLocator.start(modules().toArray(new Module[0]));
        // After the graph: two of the settings migration steps read it.
        new AppContext(this).migrate();
    }

    /** Loaded in this order; a later module's definition of a type replaces an earlier one's. */
    ArrayList<Module> modules() {
        ArrayList<Module> modules = new ArrayList<>();
        modules.add(contextModule());
        Registry app = new Registry();
        new ChangeEvent(7).dispatch(app);
        modules.add(app);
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
        modules.add(ComponentRegistry.instance);
        modules.add(themesModule());
        modules.add(firstStartModule());
        modules.add(termsModule());
        return modules;
    }

    /** The application itself, as Context and as Application, for the definitions that take one. */
    private Module contextModule() {
        Module module = new Module();
        Function2 application = (scope, parameters) -> this;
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
        Function2 store = (scope, parameters) -> new ThemeStore(this);
        Definitions.register(new BeanDefinition(ReflectionFactory.keyOf(ThemeProvider.class), null, store, 1), module);
        Function2 dispatcher = (scope, parameters) -> new DialogController(this);
        Definitions.register(new BeanDefinition(ReflectionFactory.keyOf(Dispatcher.class), null, dispatcher, 1), module);
        Function2 billing = (scope, parameters) -> new BillingStandIn();
        Definitions.register(new BeanDefinition(ReflectionFactory.keyOf(PurchaseClient.class), null, billing, 1), module);
        Definitions.register(new BeanDefinition(ReflectionFactory.keyOf(ThemeManager.class), null, new ServiceFactory2(8), 1), module);
        return module;
    }

    /**
     * The accepted terms (ServiceFactory2 case 24), which the settings migration and the consent sync read, over
     * the remote config values; the app scope (case 26) the app module's WidgetStore is built with.
     */
    private Module termsModule() {
        Module module = new Module();
        Function2 remoteConfig = (scope, parameters) -> ((Injector) scope).get(Cache.class);
        Definitions.register(new BeanDefinition(ReflectionFactory.keyOf(CompletedSurveyStore.class), null, remoteConfig, 1), module);
        Definitions.register(new BeanDefinition(ReflectionFactory.keyOf(TermsAcceptanceManager.class), null, new ServiceFactory2(24), 1), module);
        Definitions.register(new BeanDefinition(ReflectionFactory.keyOf(AppScope.class), null, new ServiceFactory2(26), 1), module);
        return module;
    }

    /** What the first-start page resolves: its onboarding settings and whether it offers the analytics opt-in. */
    private Module firstStartModule() {
        Module module = new Module();
        Function2 settings = (scope, parameters) -> new SettingsStore();
        Definitions.register(new BeanDefinition(ReflectionFactory.keyOf(SettingsStore.class), null, settings, 1), module);
        Function2 analytics = (scope, parameters) -> new AnalyticsConfig((AnalyticsPreferences) ((BaseScope) scope).get(ReflectionFactory.keyOf(AnalyticsPreferences.class), null, null));
        Definitions.register(new BeanDefinition(ReflectionFactory.keyOf(AnalyticsConfig.class), null, analytics, 1), module);
        return module;
    }
}
