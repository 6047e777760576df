/*
 * Holds one Resource value and lets kotlinx.serialization read and write it as a structure with a
 * single required element named "resource". The $serializer singleton encodes and decodes that
 * element with the serializer kept in slot 0 of the static lazy array, and the Factory companion
 * hands out that singleton. Decoding ends in the (seenFields, resource) constructor, which rejects
 * input that never contained the element. Equality and hashing depend on resource alone.
 */
package dralalio.launcher.themes;

import app.core.HtmlFormatter;
import app.core.LazyProvider;
import app.core.Resource;
import app.core.ResourceValue;
import app.core.StringUtils;
import app.core.TypeCodec;

import kotlin.Lazy;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class ArtistSignature {
    public static final Factory Factory = new Factory(0);
    /**
     * Slot 0 holds the element serializer for resource; childSerializers, serialize and
     * deserialize all read it through getValue(), so their element order must match this array.
     */
    public static final Lazy[] lazySerializers;
    public final Resource resource;

    static {
        Lazy[] lazies = new Lazy[1];
        Lazy l0 = HtmlFormatter.lazy(2, new LazyProvider(5));
        lazies[0] = l0;
        lazySerializers = lazies;
    }

    public ArtistSignature(ResourceValue value) {
        resource = value;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ArtistSignature)) return false;
        ArtistSignature that = (ArtistSignature) other;
        // Only resource takes part in equality, which keeps equals consistent with hashCode below.
        if (!StringUtils.areEqual(resource, that.resource)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        return resource.hashCode();
    }

    @Override
    public final String toString() {
        return "ArtistSignature(resource=" + resource + ")";
    }

    public static final class $serializer implements GeneratedSerializer {
        public static final $serializer INSTANCE;
        private static final SerialDescriptor descriptor;

        private $serializer() {}

        @Override
        public final KSerializer[] childSerializers() {
            return new KSerializer[]{(KSerializer) ArtistSignature.lazySerializers[0].getValue()};
        }

        @Override
        public final ArtistSignature deserialize(Decoder decoder) {
            SerialDescriptor desc = descriptor;
            CompositeDecoder dec = decoder.beginStructure(desc);
            Lazy[] lazies = ArtistSignature.lazySerializers;
            Resource resource = null;
            // Bit 0 is set once the resource element has been read; the two-argument constructor
            // checks this mask.
            int seenFields = 0;
            boolean reading = true;
            while (reading) {
                // -1 is CompositeDecoder.DECODE_DONE and ends the loop; because the descriptor
                // declares one element, any index other than 0 is unknown and throws.
                int index = dec.decodeElementIndex(desc);
                if (index == -1) {
                    reading = false;
                    continue;
                } else if (index != 0) {
                    throw new UnknownFieldException(index);
                }
                // If the element appears twice, the earlier value is passed in as the previous
                // value and the new result replaces it.
                resource = dec.decodeSerializableElement(desc, 0, (KSerializer) lazies[0].getValue(), resource);
                seenFields |= 1;
            }
            dec.endStructure(desc);
            // If the input held no resource element, seenFields is still 0 here and the
            // constructor reports the missing field.
            return new ArtistSignature(seenFields, resource);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        public final void serialize(Encoder encoder, ArtistSignature value) {
            SerialDescriptor desc = descriptor;
            CompositeEncoder enc = encoder.beginStructure(desc);
            Resource property = value.resource;
            Lazy[] lazies = ArtistSignature.lazySerializers;
            // Element 0 is written on every call, with no skipping of default values.
            enc.encodeSerializableElement(desc, 0, (KSerializer) lazies[0].getValue(), property);
            enc.endStructure(desc);
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            serialize(encoder, (ArtistSignature) value);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return StringUtils.emptySerializers;
        }

        static {
            $serializer object = new $serializer();
            INSTANCE = object;
            // The descriptor has one element. Because "resource" is added as not optional,
            // decoding demands it.
            PluginGeneratedSerialDescriptor serialDescriptorBase = new PluginGeneratedSerialDescriptor("dralalio.launcher.themes.ArtistSignature", object, 1);
            serialDescriptorBase.addElement("resource", false);
            descriptor = serialDescriptorBase;
        }
    }

    public static final class Factory {
        /**
         * The int argument is ignored; it only reaches the private no-argument constructor.
         */
        public Factory(int unused) {
            this();
        }

        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }

        private Factory() {}
    }

    public ArtistSignature(int seenFields, Resource resource) {
        // Required mask is 1. For example, seenFields 0 gives 0 & 1 = 0, so throwMissingField
        // receives the seen mask 0 and the required mask 1.
        if (1 != (seenFields & 1)) {
            TypeCodec.throwMissingField(seenFields, 1, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.resource = resource;
    }
}
