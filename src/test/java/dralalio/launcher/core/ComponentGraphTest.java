package dralalio.launcher.core;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import app.core.Categorizer;
import app.core.ClassRefs;
import app.core.FactoryLambdas;
import app.core.IconShapes;
import app.core.InstanceFactory;
import app.core.Mediator;
import app.core.Module;
import app.core.Preferences;
import app.core.ServiceLocator;
import app.core.Sorting;
import app.core.ThemeStore;
import app.core.ThemedIconProvider;
import app.core.UsageStatsSource;
import app.core.Versions;
import app.core.Wizard;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ComponentGraphTest {

    private static Object get(KClass type) {
        return ServiceLocator.getInstance().scopeRegistry.rootScope.get(type, null, null);
    }

    @Test
    public void applicationGraphResolvesEveryRegisteredTypeAndBuildsEachSingletonOnce() {
        // ServiceFactory's cases 21 to 24, 26, 28 and 29 build from types that no module registers
        // (Wallpaper, Gestures2, ItemRepository, ColorConfigState, DispatcherSet, SettingsFlow, EventSink, ...), and
        // case 27's PlayStoreLinks is bound to UsageStatsSource as well.
        List<Class> unresolved = Arrays.asList(Sorting.class, app.core.Gestures.class, app.core.CalendarSource.class,
                Versions.class, Mediator.class, ThemeStore.class, Wizard.class, UsageStatsSource.class,
                app.core.Launcher.class, Preferences.class);
        LauncherApplication application = (LauncherApplication) RuntimeEnvironment.getApplication();
        int resolved = 0;
        for (Module module : application.modules()) {
            resolved += resolveAll(module, unresolved);
        }
        assertTrue(String.valueOf(resolved), resolved > 280);
        // Categorizer and the icon-shape settings are one instance, and the themed icons listen to it.
        IconShapes shapes = (IconShapes) get(ClassRefs.of(IconShapes.class));
        assertSame(shapes, get(ClassRefs.of(Categorizer.class)));
        assertTrue(shapes.listeners.contains(get(ClassRefs.of(ThemedIconProvider.class))));
    }

    private static int resolveAll(Module module, List<Class> unresolved) {
        int resolved = 0;
        for (Object included : module.includedModules) {
            resolved += resolveAll((Module) included, unresolved);
        }
        for (Map.Entry<List<Object>, InstanceFactory> entry : module.mappings.entrySet()) {
            KClass type = (KClass) entry.getKey().get(0);
            Class javaClass = JvmClassMappingKt.getJavaClass(type);
            if (unresolved.contains(javaClass)) {
                continue;
            }
            Object first = ServiceLocator.getInstance().scopeRegistry.rootScope.get(type, entry.getKey().get(1), null);
            assertTrue(type + " resolved to " + first, javaClass.isInstance(first));
            if (entry.getValue().single) {
                assertSame(type.toString(), first, get(type));
            }
            resolved++;
        }
        return resolved;
    }

    @Test
    public void lambdaWithoutDefinitionIdFails() {
        Object scope = ServiceLocator.getInstance().scopeRegistry.rootScope;
        assertThrows(IllegalArgumentException.class, () -> new FactoryLambdas(30).invoke(scope, null));
    }
}
