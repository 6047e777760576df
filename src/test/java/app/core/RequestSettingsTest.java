/*
 * Checks that RequestSettings copies a Builder's values when it is constructed, and that
 * withPathSegments changes and returns the same instance. The first test changes the builder's
 * nested header map and its flags after building, to show those changes do not reach the settings.
 */
package app.core;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.HashMap;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RequestSettingsTest {
    @Test
    public void buildingCopiesTheBuilderSoLaterChangesDoNotReachIt() {
        Builder builder = new Builder();
        builder.gzipEnabled = false;
        builder.pathSegments = new String[] {"a"};
        Map<String, String> headers = new HashMap<>();
        headers.put("Accept", "json");
        builder.groupedHeaders.put(1, headers);
        builder.flags.put(3, true);

        // Construction snapshots the builder: the later put into the nested header map and the
        // added flag must not appear in the settings.
        RequestSettings settings = new RequestSettings(builder);
        headers.put("X", "y");
        builder.flags.put(4, true);

        assertFalse(settings.gzipEnabled);
        // cacheEnabled is never set on the builder, so true here is its default carried through.
        assertTrue(settings.cacheEnabled);
        assertArrayEquals(new String[] {"a"}, settings.pathSegments);
        assertEquals(Map.of("Accept", "json"), settings.groupedHeaders.get(1));
        assertEquals(1, settings.flags.size());
    }

    @Test
    public void withPathSegmentsChangesThisInstance() {
        RequestSettings settings = new RequestSettings();

        assertSame(settings, settings.withPathSegments(new String[] {"v1", "items"}));
        assertArrayEquals(new String[] {"v1", "items"}, settings.pathSegments);
        // withPathSegments leaves strictTls alone, so it keeps the no-arg constructor's true.
        assertTrue(settings.strictTls);
    }
}
