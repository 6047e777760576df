/*
 * A kotlinx.serialization serializer that stores a UUID as a primitive string: serialize writes
 * UUID.toString and deserialize reads it back with UUID.fromString. The static serializer field is
 * the shared instance, since the constructor is private.
 */
package app.core;

import java.util.UUID;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

/** A java.util.UUID written as its text (8-4-4-4-12 hex digits). */
public final class UuidSerializer implements KSerializer<UUID> {
    public static final UuidSerializer serializer = new UuidSerializer();
    /**
     * The serial name and STRING kind let a format treat the value as plain text, so JSON writes
     * it as a quoted string.
     */
    private static final SerialDescriptor DESCRIPTOR = SerialDescriptorsKt.PrimitiveSerialDescriptor("java.util.UUID",
            PrimitiveKind.STRING.INSTANCE);

    private UuidSerializer() {
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return DESCRIPTOR;
    }

    @Override
    public void serialize(Encoder encoder, UUID value) {
        encoder.encodeString(value.toString());
    }

    @Override
    public UUID deserialize(Decoder decoder) {
        // Text that is not a UUID makes fromString throw IllegalArgumentException, which leaves
        // decoding.
        return UUID.fromString(decoder.decodeString());
    }
}
