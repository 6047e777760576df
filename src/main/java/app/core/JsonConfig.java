/*
 * Exposes the library's default Json settings as one shared instance.
 */
package app.core;

import kotlinx.serialization.json.Json;

/** The JSON configuration requests are encoded with. */
public final class JsonConfig {
    public static final Json instance = Json.Default;
}
