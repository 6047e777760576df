/*
 * A singleton with no fields whose serializer is an ObjectSerializer under a fixed serial name, so
 * decoding always yields INSTANCE and encoding writes an empty object.
 */
package app.core;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.ObjectSerializer;

/** The payload of a theme definition. No caller reads a member of it, so it holds none and is written as an empty object. */
public final class ThemeDefinitionPayload {
    public static final ThemeDefinitionPayload INSTANCE = new ThemeDefinitionPayload();
    public static final SerializerCompanion SerializerCompanion = new SerializerCompanion();

    private ThemeDefinitionPayload() {
    }

    public static final class SerializerCompanion {
        public KSerializer serializer() {
            // A new serializer object is built on every call, and each of them returns the same
            // INSTANCE.
            return new ObjectSerializer<>("dralalio.launcher.themes.ThemeDefinition.Payload", INSTANCE);
        }
    }
}
