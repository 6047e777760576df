package dralalio.launcher.backend.purchase.stripe.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure

/** A checkout for the account. */
data class PurchaseRequest(val accountId: String) {
    companion object {
        fun serializer(): KSerializer<PurchaseRequest> = Serializer
    }

    private object Serializer : KSerializer<PurchaseRequest> {
        override val descriptor: SerialDescriptor = buildClassSerialDescriptor(
            "dralalio.launcher.backend.purchase.stripe.model.PurchaseRequest",
        ) { element("account_id", String.serializer().descriptor) }

        override fun serialize(encoder: Encoder, value: PurchaseRequest) =
            encoder.encodeStructure(descriptor) { encodeStringElement(descriptor, 0, value.accountId) }

        override fun deserialize(decoder: Decoder) = decoder.decodeStructure(descriptor) {
            var id: String? = null
            while (decodeElementIndex(descriptor) == 0) id = decodeStringElement(descriptor, 0)
            PurchaseRequest(requireNotNull(id) { "account_id missing" })
        }
    }
}

/** Where the backend's checkout for the purchase is. */
data class PurchaseResponse(val checkoutUrl: String) {
    companion object {
        fun serializer(): KSerializer<PurchaseResponse> = Serializer
    }

    private object Serializer : KSerializer<PurchaseResponse> {
        override val descriptor: SerialDescriptor = buildClassSerialDescriptor(
            "dralalio.launcher.backend.purchase.stripe.model.PurchaseResponse",
        ) { element("checkout_url", String.serializer().descriptor) }

        override fun serialize(encoder: Encoder, value: PurchaseResponse) =
            encoder.encodeStructure(descriptor) { encodeStringElement(descriptor, 0, value.checkoutUrl) }

        override fun deserialize(decoder: Decoder) = decoder.decodeStructure(descriptor) {
            var url: String? = null
            while (decodeElementIndex(descriptor) == 0) url = decodeStringElement(descriptor, 0)
            PurchaseResponse(requireNotNull(url) { "checkout_url missing" })
        }
    }
}
