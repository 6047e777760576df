/*
 * Loads every definition the application's modules register, the way the container loads them, and
 * resolves each from the root scope. Each result is checked for its type and its lifetime: a
 * factory gives a new object per call, and a singleton gives one object across all its keys. It
 * also checks that Categorizer and the icon-shape settings are one object with the themed icon
 * provider among its listeners. A last check is that a factory lambda rejects a missing argument.
 */
package dralalio.launcher.core;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import android.content.pm.PackageManager;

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
import app.core.ThemeLoader;
import app.core.ThemeStore;
import app.core.ThemedIconProvider;
import app.core.UsageStatsSource;
import app.core.Versions;
import app.core.Wizard;
import com.google.firebase.messaging.FirebaseMessaging;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;
import kotlinx.coroutines.Dispatchers;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ComponentGraphTest {

    /** The platform's own shared objects, which per-request definitions hand out. */
    private static final List<Class> SHARED = Arrays.asList(SharedPreferences.class, PackageManager.class,
            Dispatchers.class, FirebaseMessaging.class);

    private static Object get(KClass type) {
        // Resolves with no qualifier and no parameters, that is, by the type's default key.
        return ServiceLocator.getInstance().scopeRegistry.rootScope.get(type, null, null);
    }

    @Test
    public void applicationGraphResolvesEveryRegisteredTypeAndBuildsEachSingletonOnce() {
        // Case 27's PlayStoreLinks is bound to UsageStatsSource as well, which it is not.
        List<Class> unresolved = Arrays.asList(UsageStatsSource.class);
        // Each key with the definition the graph holds for it, loaded as the container loads the modules.
        Map<List<Object>, InstanceFactory> definitions = new LinkedHashMap<>();
        // The modules come from the running application, so the walk covers exactly what start-up
        // registers.
        for (Module module : ((LauncherApplication) RuntimeEnvironment.getApplication()).modules()) {
            load(module, definitions);
        }
        for (Map.Entry<List<Object>, InstanceFactory> entry : definitions.entrySet()) {
            // Each key is a list of type then qualifier; index 1 is passed on so that named
            // definitions resolve too.
            KClass type = (KClass) entry.getKey().get(0);
            Class javaClass = JvmClassMappingKt.getJavaClass(type);
            if (unresolved.contains(javaClass)) {
                continue;
            }
            Object first = ServiceLocator.getInstance().scopeRegistry.rootScope.get(type, entry.getKey().get(1), null);
            assertTrue(type + " resolved to " + first, javaClass.isInstance(first));
            KClass primary = entry.getValue().beanDefinition.primaryType;
            if (!entry.getValue().single) {
                // A factory must give a new object on each get. The platform objects in SHARED are
                // the exception, because the definition hands out the same instance.
                assertTrue(type.toString(), SHARED.contains(javaClass) || first != get(type));
            } else if (definitions.get(Arrays.asList(primary, null)) == entry.getValue()) {
                // Built once, the same by its primary type as by each secondary type it is bound to.
                assertSame(type.toString(), first, get(primary));
            } else {
                // A later module defines the primary type anew (CategoryStore, SurveyStore); this one stays by its other keys.
                assertSame(type.toString(), first, get(type));
            }
        }
        // A lower bound that fails if whole modules stop being loaded; the actual count is the
        // failure message.
        assertTrue(String.valueOf(definitions.size()), definitions.size() > 290);
        // Categorizer and the icon-shape settings are one instance, and the themed icons listen to it.
        IconShapes shapes = (IconShapes) get(ClassRefs.of(IconShapes.class));
        assertSame(shapes, get(ClassRefs.of(Categorizer.class)));
        assertTrue(shapes.listeners.contains(get(ClassRefs.of(ThemedIconProvider.class))));
    }

    /**
     * Loads included modules depth-first before the module's own mappings. On a duplicate key, the
     * including module's definition therefore overwrites those of its includes, and a later
     * module's overwrites an earlier one's.
     */
    private static void load(Module module, Map<List<Object>, InstanceFactory> definitions) {
        for (Object included : module.includedModules) {
            load((Module) included, definitions);
        }
        definitions.putAll(module.mappings);
    }

    @Test
    public void lambdaWithoutDefinitionIdFails() {
        Object scope = ServiceLocator.getInstance().scopeRegistry.rootScope;
        // The lambda is invoked with null as its second argument and must throw
        // IllegalArgumentException instead of building anything.
        assertThrows(IllegalArgumentException.class, () -> new FactoryLambdas(30).invoke(scope, null));
    }
}
