package dralalio.launcher.core;

import android.app.Application;
import android.content.Context;

import java.util.ArrayList;

import app.core.ActivityActionHandler;
import app.core.AppContext;
import app.core.BeanDefinition;
import app.core.ComponentRegistry;
import app.core.Definitions;
import app.core.JobScheduler;
import app.core.JobScope;
import app.core.MemoryManagementInitializer;
import app.core.MemoryManager;
import app.core.Module;
import app.core.ModuleDefinition;
import app.core.ReflectionFactory;
import app.core.ServiceLocator;
import b.ChangeEvent;
import b.Registry;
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
        modules.add(ComponentRegistry.instance);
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
}
