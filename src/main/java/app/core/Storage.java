/*
 * Thin wrapper over a kotlinx Json instance. Every read and write goes through it.
 */
package app.core;

import kotlinx.serialization.DeserializationStrategy;
import kotlinx.serialization.SerializationStrategy;
import kotlinx.serialization.json.Json;

/** The app's JSON: reads and writes values through their kotlinx serializers. */
public class Storage {
    public final Json json;

    public Storage(Json json) {
        this.json = json;
    }

    public Storage() {
        // Without a Json given, uses the library's default settings.
        this(Json.Default);
    }

    public <T> T decode(String text, DeserializationStrategy<T> deserializer) {
        // Malformed text, or text that doesn't fit the deserializer, makes decodeFromString throw.
        return json.decodeFromString(deserializer, text);
    }

    public <T> String encode(SerializationStrategy<T> serializer, T value) {
        return json.encodeToString(serializer, value);
    }
}
