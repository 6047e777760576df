/*
 * Stored form of one multi-choice answer, with a hand-written kotlinx serializer. serialize writes
 * the type name and adds the text only when present. deserialize reads elements in whatever order
 * the decoder returns them and rebuilds the response.
 */
package app.core

import dralalio.launcher.usage.survey.SurveyResponseType
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure

/** A stored multi-choice answer: the option's type and, for OTHER, the text typed. */
class SurveyResponse(@JvmField val type: SurveyResponseType, @JvmField val text: String?)

/** Writes a SurveyResponse as {"type": name, "text": ...}; text is left out when null. */
object SurveyResponseSerializer : KSerializer<SurveyResponse> {
    /**
     * The serial name fixes the descriptor's identity; text is optional, so a missing key decodes
     * to null.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("dralalio.launcher.usage.survey.SurveyResponse") {
        element<String>("type")
        element<String?>("text", isOptional = true)
    }

    override fun serialize(encoder: Encoder, value: SurveyResponse) = encoder.encodeStructure(descriptor) {
        encodeStringElement(descriptor, 0, value.type.name)
        if (value.text != null) {
            encodeStringElement(descriptor, 1, value.text)
        }
    }

    override fun deserialize(decoder: Decoder): SurveyResponse = decoder.decodeStructure(descriptor) {
        var type: SurveyResponseType? = null
        var text: String? = null
        while (true) {
            when (val index = decodeElementIndex(descriptor)) {
                // valueOf throws IllegalArgumentException for a name the enum does not have.
                0 -> type = SurveyResponseType.valueOf(decodeStringElement(descriptor, 0))
                1 -> text = decodeStringElement(descriptor, 1)
                // Keys may arrive in any order, so {"text":"x","type":"OTHER"} decodes the same as
                // the reverse order.
                CompositeDecoder.DECODE_DONE -> break
                else -> throw kotlinx.serialization.SerializationException("Unexpected index $index")
            }
        }
        // A missing type fails with MissingFieldException, while a missing text stays null, so
        // {"type":"OTHER"} gives SurveyResponse(OTHER, null).
        SurveyResponse(type ?: throw kotlinx.serialization.MissingFieldException("type", descriptor.serialName), text)
    }
}

/** kotlinx' list serializer under the name its callers use. */
class ElementListSerializer<T>(element: KSerializer<T>) : KSerializer<List<T>> by ListSerializer(element)
