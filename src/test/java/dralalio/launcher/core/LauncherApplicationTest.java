/*
 * Checks the graph the running LauncherApplication builds at start-up. The application itself is
 * bound as both Context and Application, the memory manager and Backup have their expected
 * concrete types, and Storage resolves. A second test round-trips survey answers through Storage's
 * JSON with an element-list serializer and pins the exact text.
 */
package dralalio.launcher.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import java.util.Arrays;
import java.util.List;

import app.core.AppInfoCache;
import app.core.Backup;
import app.core.ElementListSerializer;
import app.core.Injector;
import app.core.MemoryManagementInitializer;
import app.core.ReflectionFactory;
import app.core.ServiceLocator;
import app.core.Storage;
import app.core.SurveyResponse;
import app.core.SurveyResponseSerializer;
import dralalio.launcher.usage.survey.SurveyResponseType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LauncherApplicationTest {

    private static Object resolve(Class type) {
        Injector root = ServiceLocator.getInstance().scopeRegistry.rootScope;
        // keyOf turns the Java class into the key the root scope looks up, with no qualifier and
        // no parameters.
        return root.get(ReflectionFactory.keyOf(type), null, null);
    }

    /** The running application's graph: each registered type resolves, a singleton to one instance. */
    @Test
    public void startBuildsTheGraph() {
        LauncherApplication application = (LauncherApplication) RuntimeEnvironment.getApplication();

        // assertSame requires the very application object, not an equal one.
        assertSame(application, resolve(Context.class));
        assertSame(application, resolve(Application.class));
        assertTrue(application.memoryManager instanceof MemoryManagementInitializer);
        // The app module's Backup is the installed build's info, built once.
        Backup backup = (Backup) resolve(Backup.class);
        assertTrue(backup instanceof AppInfoCache);
        // A second resolve returning the same object shows Backup is held as a singleton.
        assertSame(backup, resolve(Backup.class));
        assertTrue(resolve(Storage.class) instanceof Storage);
    }

    /** The graph's JSON keeps survey answers: the type by name, the text only where there is one. */
    @Test
    public void storedSurveyResponsesRoundTrip() {
        Storage storage = (Storage) resolve(Storage.class);
        // Wraps the per-answer serializer so the whole list is written as one JSON array.
        ElementListSerializer serializer = new ElementListSerializer(SurveyResponseSerializer.INSTANCE);
        List<SurveyResponse> answers = Arrays.asList(new SurveyResponse(SurveyResponseType.OTHER, "more widgets"),
                new SurveyResponse(SurveyResponseType.DECLINE_TO_ANSWER, null));

        String json = storage.encode(serializer, answers);
        List<SurveyResponse> read = (List<SurveyResponse>) storage.decode(json, serializer);

        // The second answer's null text is left out rather than written as null, and each type is
        // written as the enum constant's name.
        assertEquals("[{\"type\":\"OTHER\",\"text\":\"more widgets\"},{\"type\":\"DECLINE_TO_ANSWER\"}]", json);
        assertEquals(SurveyResponseType.OTHER, read.get(0).type);
        assertEquals("more widgets", read.get(0).text);
        assertEquals(SurveyResponseType.DECLINE_TO_ANSWER, read.get(1).type);
        // An absent text reads back as null.
        assertNull(read.get(1).text);
    }
}
