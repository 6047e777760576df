/*
 * Gives the checkout request, the checkout response and the customer portal response one shared
 * serializer: a structure holding a single string element. OneStringSerializer takes the serial
 * name, the element's wire name, a getter and a constructor, so each model's serializer() supplies
 * only those four. The three wire names are account_id, checkout_url and url. Each serializer()
 * call builds a new serializer with its own descriptor.
 */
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
        fun serializer(): KSerializer<PurchaseRequest> =
            OneStringSerializer(PurchaseRequest::class.java.name, "account_id", PurchaseRequest::accountId, ::PurchaseRequest)
    }
}

/** Where the backend's checkout for the purchase is. */
data class PurchaseResponse(val checkoutUrl: String) {
    companion object {
        fun serializer(): KSerializer<PurchaseResponse> =
            OneStringSerializer(PurchaseResponse::class.java.name, "checkout_url", PurchaseResponse::checkoutUrl, ::PurchaseResponse)
    }
}

/** The serializer of a model that is one string field on the wire. */
internal class OneStringSerializer<T>(
    name: String,
    private val field: String,
    private val get: (T) -> String,
    private val make: (String) -> T,
) : KSerializer<T> {
    /**
     * The one element is index 0 under the given wire name, e.g. checkout_url for
     * PurchaseResponse.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor(name) { element(field, String.serializer().descriptor) }

    override fun serialize(encoder: Encoder, value: T) =
        encoder.encodeStructure(descriptor) { encodeStringElement(descriptor, 0, get(value)) }

    override fun deserialize(decoder: Decoder): T = decoder.decodeStructure(descriptor) {
        var value: String? = null
        // Reads while the next index is 0 and keeps the last value; DECODE_DONE or any other index
        // stops the loop.
        while (decodeElementIndex(descriptor) == 0) value = decodeStringElement(descriptor, 0)
        // A structure without the element fails with IllegalArgumentException, e.g. account_id
        // missing.
        make(requireNotNull(value) { "$field missing" })
    }
}

/** The address of the customer's (Stripe) portal, where purchases are managed. */
data class CustomerPortalResponse(val url: String) {
    companion object {
        fun serializer(): KSerializer<CustomerPortalResponse> =
            OneStringSerializer(CustomerPortalResponse::class.java.name, "url", CustomerPortalResponse::url, ::CustomerPortalResponse)
    }
}
