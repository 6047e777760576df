/*
 * Holds a monetary amount as a double with a currency string, plus a serializer that writes and
 * reads the two values in a fixed order. The serializer writes element 0 (the amount) and element
 * 1 (the currency) under the serial names "a" and "c". When reading, it accepts the elements in
 * any order and records each one it reads as a bit in a mask. It passes that mask to the
 * constructor, which reports an error unless both bits are set. The companion hands out the single
 * serializer instance.
 */
package dralalio.launcher.analytics;

import app.core.DoubleCodec;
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

public final class Money {

    public static final Companion Companion = new Companion();
    public final double amount;
    public final String currency;

    /**
     * seen1 is a bitmask of elements actually decoded: bit value 1 for amount, 2 for currency, so
     * 3 means both. For example, seen1 = 1 gives 1 & 3 = 1, which is not 3, so the descriptor is
     * passed along to report the absent element.
     */
    public Money(int seen1, double amount, String currency) {
        if (3 != (seen1 & 3)) {
            TypeCodec.throwMissingField(seen1, 3, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.amount = amount;
        this.currency = currency;
    }

    @Override
    public final int hashCode() {
        // Uses the same two fields as equals with the usual 31 multiplier, so equal instances
        // produce equal hashes.
        return (Double.hashCode(this.amount) * 31) + this.currency.hashCode();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Money)) {
            return false;
        }
        Money other = (Money) obj;
        // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, matching
        // Double.hashCode so the hashCode contract holds.
        if (Double.compare(this.amount, other.amount) != 0) {
            return false;
        }
        if (!StringUtils.areEqual(this.currency, other.currency)) {
            return false;
        }
        return true;
    }

    @Override
    public final String toString() {
        return "Money(amount=" + this.amount + ", currency=" + this.currency + ")";
    }

    public static final class $serializer implements StructSerializer {

        private static final SerialDescriptor descriptor;
        public static final $serializer INSTANCE = new $serializer();

        private $serializer() {
        }

        @Override
        public final KSerializer[] childSerializers() {
            // The order must match the element indices 0 and 1 declared in the descriptor.
            return new KSerializer[]{DoubleCodec.INSTANCE, StringCodec.INSTANCE};
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        public final void serialize(Encoder encoder, Money value) {
            SerialDescriptor serialDesc = descriptor;
            CompositeEncoder output = encoder.beginStructure(serialDesc);
            // Indices 0 and 1 refer to the elements in the order they are added in the static
            // block, so reordering one side without the other swaps the fields.
            output.encodeDoubleElement(serialDesc, 0, value.amount);
            output.encodeStringElement(serialDesc, 1, value.currency);
            output.endStructure(serialDesc);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return StringUtils.EMPTY_SERIALIZERS;
        }

        @Override
        public final Money deserialize(Decoder decoder) {
            SerialDescriptor serialDesc = descriptor;
            CompositeDecoder input = decoder.beginStructure(serialDesc);
            String currency = null;
            boolean reading = true;
            // 0.0 and null are placeholders only; the mask i tells the constructor which values
            // were really read.
            double d = 0.0;
            int i = 0;
            while (reading) {
                int elementIndex = input.decodeElementIndex(serialDesc);
                // -1 is the decoder's signal that no elements remain, which ends the loop.
                if (elementIndex != -1) {
                    if (elementIndex != 0) {
                        if (elementIndex != 1) {
                            // Any index other than the two declared elements is rejected.
                            throw new UnknownFieldException(elementIndex);
                        }
                        currency = input.decodeStringElement(serialDesc, 1);
                        i |= 2;
                    } else {
                        d = input.decodeDoubleElement(serialDesc, 0);
                        i |= 1;
                    }
                } else {
                    reading = false;
                }
            }
            input.endStructure(serialDesc);
            // For example, input holding only "c" leaves i = 2, so the constructor reports the
            // amount as missing.
            return new Money(i, d, currency);
        }

        @Override
        public void serialize(Encoder encoder, Object obj) {
            // Untyped entry point; anything that is not a Money fails the cast.
            serialize(encoder, (Money) obj);
        }

        static {
            // The second argument 2 is the element count. The names "a" and "c" are what appear in
            // encoded data, and false marks neither element as optional.
            SerialDescriptorBase serialDescriptorBase = new SerialDescriptorBase("dralalio.launcher.analytics.Money", INSTANCE, 2);
            serialDescriptorBase.addElement("a", false);
            serialDescriptorBase.addElement("c", false);
            descriptor = serialDescriptorBase;
        }
    }

    public static final class Companion {

        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }
}
