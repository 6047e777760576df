/*
 * Builds the project's reflective Gson adapter factory by hand for the Item type and checks how it
 * binds fields. The adapter helper wires one ConstructorLookup into both the factory and
 * AnnotationAdapters, adds an Excluder holding the given serialization strategies, and asks the
 * factory for an adapter with a fresh Gson. One test round-trips an object through JSON, covering
 * inherited fields, SerializedName names and transient. The other passes a serialization strategy
 * and expects the build to fail.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;
import com.google.gson.internal.ConstructorConstructor;
import com.google.gson.reflect.TypeToken;

import org.junit.Test;

import java.util.Collections;
import java.util.List;

public class ReflectiveAdapterFactoryTest {
    static class Base {
        int rank;
    }

    static class Item extends Base {
        /**
         * Writing uses the primary name "name"; reading also accepts the alternate "label", which
         * the round-trip test feeds in.
         */
        @SerializedName(value = "name", alternate = "label")
        String title;
        /**
         * Being transient, this field is neither written nor read, so the round trip leaves it
         * null even though it was set before writing.
         */
        transient String cache;
    }

    // Like Gson's own reflective factory, it is asked last: field types go to Gson's adapters.
    private static TypeAdapter<Item> adapter(List<ExclusionStrategy> serialization) {
        ConstructorLookup lookup = new ConstructorLookup(new ConstructorConstructor(Collections.emptyMap(), true, Collections.emptyList()));
        ReflectiveAdapterFactory factory = new ReflectiveAdapterFactory(lookup,
                new Excluder(serialization, Collections.emptyList()), new AnnotationAdapters(lookup));
        return factory.create(new Gson(), TypeToken.get(Item.class));
    }

    @Test
    public void roundTripsSubclassAndSuperclassFieldsUnderTheirJsonNames() throws Exception {
        Item item = new Item();
        item.rank = 3;
        item.title = "Clock";
        item.cache = "skipped";
        TypeAdapter<Item> adapter = adapter(Collections.emptyList());
        String json = adapter.toJson(item);
        // The subclass field is written before the inherited rank, and cache is absent from the
        // output.
        assertEquals("{\"name\":\"Clock\",\"rank\":3}", json);

        Item back = adapter.fromJson("{\"label\":\"Clock\",\"rank\":3}");
        assertEquals("Clock", back.title);
        assertEquals(3, back.rank);
        assertEquals(null, back.cache);
    }

    @Test
    public void anExclusionStrategyFailsTheBinding() {
        ExclusionStrategy strategy = new ExclusionStrategy() {
            @Override public boolean shouldSkipField(FieldAttributes f) { return false; }
            @Override public boolean shouldSkipClass(Class<?> c) { return false; }
        };
        // The strategy skips no field or class, yet building the adapter is still expected to
        // throw ClassCastException.
        assertThrows(ClassCastException.class, () -> adapter(Collections.singletonList(strategy)));
    }
}
