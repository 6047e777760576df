/*
 * Decodes shared theme files by reading the bytes as UTF-8 text and parsing that text with the
 * held Json instance and the caller's deserializer.
 */
package app.core;

import java.nio.charset.StandardCharsets;

import kotlinx.serialization.DeserializationStrategy;
import kotlinx.serialization.json.Json;

/** The JSON format of shared theme files. */
public final class ThemeFormat {
    public final Json json;

    public ThemeFormat(Json json) {
        this.json = json;
    }

    public Object decodeFromByteArray(DeserializationStrategy serializer, byte[] bytes) {
        return json.decodeFromString(serializer, new String(bytes, StandardCharsets.UTF_8));
    }
}
