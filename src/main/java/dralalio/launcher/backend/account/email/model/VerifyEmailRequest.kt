/*
 * Describes the verify-email request and writes it by hand. A class descriptor lists three
 * elements, and the serializer encodes the email, tokens and resend flag at indices 0, 1 and 2.
 */
package dralalio.launcher.backend.account.email.model

import app.core.LazyValueProvider
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.encodeStructure

/** Asks the account backend to send (or send again) the e-mail that verifies the address; tokens are the push tokens to tell. */
data class VerifyEmailRequest(val email: String, val tokens: List<Any>, val resend: Boolean) {
    companion object {
        /**
         * Returns the one Serializer object, so every call yields the same instance.
         */
        fun serializer(): KSerializer<VerifyEmailRequest> = Serializer
    }

    private object Serializer : KSerializer<VerifyEmailRequest> {
        // The tokens' list serializer is LazyValueProvider's default kind: each token written as its text.
        @Suppress("UNCHECKED_CAST")
        private val tokens = LazyValueProvider(29).invoke() as KSerializer<List<Any>>

        /**
         * The element names are the keys the fields are written under, and their order fixes the
         * indices 0 to 2 that serialize uses.
         */
        override val descriptor: SerialDescriptor = buildClassSerialDescriptor(
            "dralalio.launcher.backend.account.email.model.VerifyEmailRequest",
        ) {
            element("email", String.serializer().descriptor)
            element("tokens", tokens.descriptor)
            element("resend", Boolean.serializer().descriptor)
        }

        /**
         * Each encode call must use the index of its element in the descriptor, with tokens
         * written through the same list serializer the descriptor took its shape from.
         */
        override fun serialize(encoder: Encoder, value: VerifyEmailRequest) = encoder.encodeStructure(descriptor) {
            encodeStringElement(descriptor, 0, value.email)
            encodeSerializableElement(descriptor, 1, tokens, value.tokens)
            encodeBooleanElement(descriptor, 2, value.resend)
        }

        /**
         * Decoding always throws, so the type can be written but never read.
         */
        override fun deserialize(decoder: Decoder): VerifyEmailRequest = throw UnsupportedOperationException("The app only sends it")
    }
}
