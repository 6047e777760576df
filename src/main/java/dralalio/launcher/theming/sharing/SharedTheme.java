/*
 * Lets kotlinx.serialization read and write a shared theme as the bare JSON object, with no
 * wrapper field around it. The Companion's serializer hands the descriptor, encoding and decoding
 * to JsonObject's own serializer. It takes theme out of the value when writing and wraps the
 * decoded object in a new SharedTheme when reading.
 */
package dralalio.launcher.theming.sharing;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.json.JsonObject;

/** A theme as it is shared with other users: its attributes as a JSON object. */
public final class SharedTheme {
    public static final Companion Companion = new Companion();
    public final JsonObject theme;

    public SharedTheme(JsonObject theme) {
        this.theme = theme;
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Each call builds a new serializer; the JSON form of a SharedTheme is exactly its theme,
         * so {"a":1} decodes to a SharedTheme whose theme is {"a":1}.
         */
        public KSerializer<SharedTheme> serializer() {
            KSerializer<JsonObject> object = JsonObject.Companion.serializer();
            return new KSerializer<SharedTheme>() {
                @Override
                public SerialDescriptor getDescriptor() {
                    return object.getDescriptor();
                }

                @Override
                public void serialize(Encoder encoder, SharedTheme value) {
                    object.serialize(encoder, value.theme);
                }

                @Override
                public SharedTheme deserialize(Decoder decoder) {
                    return new SharedTheme(object.deserialize(decoder));
                }
            };
        }
    }
}
