/*
 * Defines the request and response of the Pro pricing call, each with a hand-written kotlinx
 * serializer. The request writes its locale as a language tag and leaves out account when it is
 * null; decoding reverses both, with a fallback for each missing value. The response carries a
 * currency and a map from plan to price text, and both are required when decoded. Each companion
 * serializer() returns one private Serializer object, whose descriptor is shared by serialize and
 * deserialize.
 */
package dralalio.launcher.backend.purchase.stripe.model

import java.util.Locale
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure

/** Asks for the prices in the locale's country and language; account is the signed-in account's token. */
data class PricingOverviewRequest(val locale: Locale, val account: String?) {
    companion object {
        fun serializer(): KSerializer<PricingOverviewRequest> = Serializer
    }

    private object Serializer : KSerializer<PricingOverviewRequest> {
        /**
         * Element order fixes the indexes: locale is 0 and account is 1; account is optional, so
         * the input may leave it out.
         */
        override val descriptor: SerialDescriptor = buildClassSerialDescriptor(PricingOverviewRequest::class.java.name) {
            element("locale", String.serializer().descriptor)
            element("account", String.serializer().descriptor, isOptional = true)
        }

        override fun serialize(encoder: Encoder, value: PricingOverviewRequest) = encoder.encodeStructure(descriptor) {
            // Written as a BCP 47 tag, e.g. German as used in Germany becomes de-DE.
            encodeStringElement(descriptor, 0, value.locale.toLanguageTag())
            // A null account writes nothing, so the element is absent on the wire rather than
            // null.
            value.account?.let { encodeStringElement(descriptor, 1, it) }
        }

        override fun deserialize(decoder: Decoder) = decoder.decodeStructure(descriptor) {
            // Locale.ROOT stays when the input has no locale, so decoding does not fail for its
            // lack.
            var locale = Locale.ROOT
            var account: String? = null
            while (true) {
                // Any index other than 0 or 1, DECODE_DONE included, ends the loop.
                when (decodeElementIndex(descriptor)) {
                    // forLanguageTag reads back what toLanguageTag wrote, e.g. de-DE gives German
                    // in Germany again.
                    0 -> locale = Locale.forLanguageTag(decodeStringElement(descriptor, 0))
                    1 -> account = decodeStringElement(descriptor, 1)
                    else -> break
                }
            }
            PricingOverviewRequest(locale, account)
        }
    }
}

/** The Pro prices for the user: the currency and each plan's price, formatted for the locale. */
data class PricingOverviewResponse(val currency: String, val prices: Map<String, String>) {
    companion object {
        fun serializer(): KSerializer<PricingOverviewResponse> = Serializer
    }

    private object Serializer : KSerializer<PricingOverviewResponse> {
        /**
         * One map serializer with string keys and values, shared by the descriptor and by both
         * directions.
         */
        private val prices = MapSerializer(String.serializer(), String.serializer())

        override val descriptor: SerialDescriptor = buildClassSerialDescriptor(PricingOverviewResponse::class.java.name) {
            element("currency", String.serializer().descriptor)
            element("prices", prices.descriptor)
        }

        override fun serialize(encoder: Encoder, value: PricingOverviewResponse) = encoder.encodeStructure(descriptor) {
            encodeStringElement(descriptor, 0, value.currency)
            encodeSerializableElement(descriptor, 1, prices, value.prices)
        }

        override fun deserialize(decoder: Decoder) = decoder.decodeStructure(descriptor) {
            // Both start null, so an element missing from the input is still null after the loop.
            var currency: String? = null
            var values: Map<String, String>? = null
            while (true) {
                when (decodeElementIndex(descriptor)) {
                    0 -> currency = decodeStringElement(descriptor, 0)
                    1 -> values = decodeSerializableElement(descriptor, 1, prices)
                    CompositeDecoder.DECODE_DONE -> break
                }
            }
            // requireNotNull throws IllegalArgumentException naming what is missing, e.g. prices
            // missing when only currency came.
            PricingOverviewResponse(requireNotNull(currency) { "currency missing" }, requireNotNull(values) { "prices missing" })
        }
    }
}
