package dralalio.launcher.core;

import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import app.core.Categorizer;
import app.core.ClassRefs;
import app.core.ComponentRegistry;
import app.core.FactoryLambdas;
import app.core.IconShapes;
import app.core.InstanceFactory;
import app.core.ServiceLocator;
import app.core.ThemedIconProvider;
import com.google.firebase.messaging.FirebaseMessaging;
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
        assertTrue(RuntimeEnvironment.getApplication() instanceof LauncherApplication);
        for (Map.Entry<List<Object>, InstanceFactory> entry : ComponentRegistry.instance.mappings.entrySet()) {
            KClass type = (KClass) entry.getKey().get(0);
            Object first = get(type);
            assertTrue(type + " resolved to " + first, JvmClassMappingKt.getJavaClass(type).isInstance(first));
            if (entry.getValue().single) {
                assertSame(type.toString(), first, get(type));
            } else if (!type.equals(ClassRefs.of(FirebaseMessaging.class))) {
                assertNotSame(type.toString(), first, get(type));
            }
        }
        // Categorizer and the icon-shape settings are one instance, and the themed icons listen to it.
        IconShapes shapes = (IconShapes) get(ClassRefs.of(IconShapes.class));
        assertSame(shapes, get(ClassRefs.of(Categorizer.class)));
        assertTrue(shapes.listeners.contains(get(ClassRefs.of(ThemedIconProvider.class))));
    }

    @Test
    public void lambdaWithoutDefinitionIdFails() {
        Object scope = ServiceLocator.getInstance().scopeRegistry.rootScope;
        assertThrows(IllegalArgumentException.class, () -> new FactoryLambdas(30).invoke(scope, null));
    }
}
