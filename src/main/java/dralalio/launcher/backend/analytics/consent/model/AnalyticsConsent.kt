/*
 * Holds the five fields of an analytics consent and serializes them by hand under snake_case
 * names. When decoding, it accepts the fields in whatever order the input lists them.
 */
package dralalio.launcher.backend.analytics.consent.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure

/** The user's analytics consent as the backend's analytics-consent endpoint takes it. */
data class AnalyticsConsent(
    val termsVersion: Int,
    val observers: Int,
    val googleAnalyticsId: String,
    val isGdprUser: Boolean,
    val consentGiven: Boolean,
) {
    companion object {
        fun serializer(): KSerializer<AnalyticsConsent> = Serializer
    }

    private object Serializer : KSerializer<AnalyticsConsent> {
        /**
         * Element order fixes the indices: 0 terms_version, 1 observers, 2 google_analytics_id, 3
         * is_gdpr_user, 4 consent_given. Both serialize and deserialize rely on this order.
         */
        override val descriptor: SerialDescriptor = buildClassSerialDescriptor(
            "dralalio.launcher.backend.analytics.consent.model.AnalyticsConsent",
        ) {
            element<Int>("terms_version")
            element<Int>("observers")
            element<String>("google_analytics_id")
            element<Boolean>("is_gdpr_user")
            element<Boolean>("consent_given")
        }

        override fun serialize(encoder: Encoder, value: AnalyticsConsent) = encoder.encodeStructure(descriptor) {
            encodeIntElement(descriptor, 0, value.termsVersion)
            encodeIntElement(descriptor, 1, value.observers)
            encodeStringElement(descriptor, 2, value.googleAnalyticsId)
            encodeBooleanElement(descriptor, 3, value.isGdprUser)
            encodeBooleanElement(descriptor, 4, value.consentGiven)
        }

        override fun deserialize(decoder: Decoder): AnalyticsConsent = decoder.decodeStructure(descriptor) {
            // Values land by index, so input that lists consent_given before terms_version still
            // fills the right slots.
            val values = arrayOfNulls<Any>(5)
            while (true) {
                // Indices 0 and 1 are ints and 2 is the string; anything else is read as a
                // boolean, which covers 3 and 4.
                when (val index = decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break
                    0, 1 -> values[index] = decodeIntElement(descriptor, index)
                    2 -> values[index] = decodeStringElement(descriptor, index)
                    else -> values[index] = decodeBooleanElement(descriptor, index)
                }
            }
            // Every element must have appeared. A missing one leaves its slot null, and its cast
            // here throws.
            AnalyticsConsent(values[0] as Int, values[1] as Int, values[2] as String, values[3] as Boolean, values[4] as Boolean)
        }
    }
}
