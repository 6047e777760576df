/*
 * Decodes a JSON string into a T with the given serializer. Every reader shares one Json instance,
 * built from the defaults with unknown keys ignored.
 */
package app.core;

import kotlin.jvm.functions.Function1;
import kotlinx.serialization.DeserializationStrategy;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonKt;

/** Reads the backend's JSON answer with a serializer; fields it does not know are skipped. */
public final class ResponseReader<T> implements Function1<String, Object> {
    static final Json JSON = JsonKt.Json(Json.Default, builder -> {
        builder.setIgnoreUnknownKeys(true);
        return kotlin.Unit.INSTANCE;
    });

    public final DeserializationStrategy<T> serializer;

    public ResponseReader(DeserializationStrategy<T> serializer) {
        this.serializer = serializer;
    }

    @Override
    public Object invoke(String answer) {
        // Malformed JSON or a missing required field still makes decodeFromString throw.
        return JSON.decodeFromString(serializer, answer);
    }
}
