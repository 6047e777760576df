/*
 * A factory, run when first needed, that builds a kotlinx.serialization serializer storing a
 * Resource as a single string. Encoding writes the resource's name. Decoding reads the string back
 * into a ResourceValue. invoke builds this same serializer whatever the kind is, and each call
 * makes a new instance.
 */
package app.core;

import kotlin.jvm.functions.Function0;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

/** A serializer built on first use, by kind: 5 a Resource, written as its name. */
public final class LazyProvider implements Function0<KSerializer<?>> {
    public final int kind;

    public LazyProvider(int kind) {
        this.kind = kind;
    }

    @Override
    public KSerializer<?> invoke() {
        return new KSerializer<Resource>() {
            // A STRING primitive descriptor tells formats to treat a Resource as a plain string,
            // so JSON holds "icon" rather than an object.
            private final SerialDescriptor descriptor = SerialDescriptorsKt.PrimitiveSerialDescriptor("app.core.Resource", PrimitiveKind.STRING.INSTANCE);

            @Override
            public SerialDescriptor getDescriptor() {
                return descriptor;
            }

            @Override
            public void serialize(Encoder encoder, Resource value) {
                // Only the name is written, so any other state of the Resource is lost in a round
                // trip.
                encoder.encodeString(value.name);
            }

            @Override
            public Resource deserialize(Decoder decoder) {
                // Decoding always yields a ResourceValue, whatever Resource type was encoded. A
                // round trip keeps the name but may change the class.
                return new ResourceValue(decoder.decodeString());
            }
        };
    }
}
