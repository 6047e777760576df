/*
 * One KSerializer class for two string-backed value types, with kind choosing which: 1 means the
 * country code, and any other kind means the push token.
 */
package app.core;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

/**
 * The serializers of the models' value types, picked by kind: 1 a country code (CountryValidator) as
 * its two letters, checked when read; 3 an account request's push token as its text.
 */
public final class ModelSerializer implements KSerializer<Object> {
    public final int kind;
    private final SerialDescriptor descriptor;

    public ModelSerializer(int kind) {
        this.kind = kind;
        // Both descriptors are STRING primitives, so JSON holds a bare string, such as "DE" rather
        // than an object. Every kind except 1 shares the PushToken name.
        this.descriptor = SerialDescriptorsKt.PrimitiveSerialDescriptor(
                kind == 1 ? "app.core.CountryValidator" : "app.core.PushToken", PrimitiveKind.STRING.INSTANCE);
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        // For kinds other than 1, toString supplies the text, and decoding returns that plain
        // String rather than the original object.
        encoder.encodeString(kind == 1 ? ((CountryValidator) value).value : value.toString());
    }

    @Override
    public Object deserialize(Decoder decoder) {
        String text = decoder.decodeString();
        return kind == 1 ? new CountryValidator(text) : text;
    }
}
