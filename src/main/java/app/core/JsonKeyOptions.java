/*
 * Wraps a JsonReader.Options built from key names. A reader then matches a key by its index in the
 * order the names were given, so the first name is index 0.
 */
package app.core;

import com.airbnb.lottie.parser.moshi.JsonReader;

/** Lottie's JsonReader.Options under the name its callers use. */
public final class JsonKeyOptions {
    public final JsonReader.Options options;

    public JsonKeyOptions(JsonReader.Options options) {
        this.options = options;
    }

    public static JsonKeyOptions of(String... names) {
        return new JsonKeyOptions(JsonReader.Options.of(names));
    }
}
