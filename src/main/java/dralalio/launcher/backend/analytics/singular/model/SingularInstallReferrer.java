/*
 * Models the Singular install referrer as a one-string value with a hand-written kotlinx
 * serializer. Its equals, hashCode and toString all go through the referrer text alone. The nested
 * $serializer is a single INSTANCE whose static descriptor names one element, referrer, at index
 * 0. serialize writes that element as a string, and deserialize reads it back, refusing any other
 * index and reporting the element when it never arrived.
 */
package dralalio.launcher.backend.analytics.singular.model;

import app.core.SerialDescriptorBase;
import app.core.StringCodec;
import app.core.StringUtils;
import app.core.StructSerializer;
import app.core.TypeCodec;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

/** The install referrer of a Singular session: the referrer text the store handed over at install. */
public final class SingularInstallReferrer {
    /**
     * Two instances are equal exactly when this text is equal, case included.
     */
    public final String referrer;

    public SingularInstallReferrer(String referrer) {
        this.referrer = referrer;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof SingularInstallReferrer && referrer.equals(((SingularInstallReferrer) other).referrer);
    }

    @Override
    public int hashCode() {
        return referrer.hashCode();
    }

    @Override
    public String toString() {
        return "SingularInstallReferrer(referrer=" + referrer + ")";
    }

    public static final class $serializer implements StructSerializer {
        public static final $serializer INSTANCE = new $serializer();
        /**
         * Static initialisers run in declaration order, so INSTANCE already exists when this
         * descriptor is built with it.
         */
        private static final SerialDescriptorBase descriptor = new SerialDescriptorBase(
                "dralalio.launcher.backend.analytics.singular.model.SingularInstallReferrer", INSTANCE, 1);

        static {
            descriptor.addElement("referrer", false);
        }

        private $serializer() {
        }

        @Override
        public KSerializer[] childSerializers() {
            // One serializer per element, in element order: index 0 is the string referrer.
            return new KSerializer[]{StringCodec.INSTANCE};
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            // The class has no type parameters, so the shared empty array is returned.
            return StringUtils.EMPTY_SERIALIZERS;
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            CompositeEncoder output = encoder.beginStructure(descriptor);
            output.encodeStringElement(descriptor, 0, ((SingularInstallReferrer) value).referrer);
            output.endStructure(descriptor);
        }

        @Override
        public SingularInstallReferrer deserialize(Decoder decoder) {
            CompositeDecoder input = decoder.beginStructure(descriptor);
            String referrer = null;
            // Loops until decodeElementIndex returns -1, which ends the structure; if referrer
            // appears twice, the last value read is kept.
            for (int index = input.decodeElementIndex(descriptor); index != -1; index = input.decodeElementIndex(descriptor)) {
                // Only index 0 exists, so any other index throws UnknownFieldException carrying
                // that index.
                if (index != 0) {
                    throw new UnknownFieldException(index);
                }
                referrer = input.decodeStringElement(descriptor, 0);
            }
            input.endStructure(descriptor);
            // Null means index 0 never came in the input, as with an empty structure;
            // TypeCodec.throwMissingField then gets index 0, the count 1 and the descriptor.
            if (referrer == null) {
                TypeCodec.throwMissingField(0, 1, descriptor);
            }
            return new SingularInstallReferrer(referrer);
        }
    }
}
