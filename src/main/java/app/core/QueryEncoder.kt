/*
 * A kotlinx.serialization encoder that flattens an object into name-to-text pairs. encodeElement
 * remembers the element's name, and the next encodeValue stores the value's toString under that
 * name. Because values is a LinkedHashMap, the pairs follow the serializer's element order.
 */
package app.core

import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.AbstractEncoder
import kotlinx.serialization.json.Json
import kotlinx.serialization.modules.SerializersModule

/** Encodes a flat object into query parameters: each element's name to its value as text. */
class QueryEncoder(@JvmField val json: Json) : AbstractEncoder() {
    @JvmField val values = LinkedHashMap<String, String>()
    private var name: String? = null

    override val serializersModule: SerializersModule get() = json.serializersModule

    fun <T> encode(serializer: SerializationStrategy<T>, value: T) = encodeSerializableValue(serializer, value)

    override fun encodeElement(descriptor: SerialDescriptor, index: Int): Boolean {
        name = descriptor.getElementName(index)
        return true
    }

    override fun encodeValue(value: Any) {
        // A value that arrives before any element name is dropped, and a repeated name overwrites
        // the earlier value.
        name?.let { values[it] = value.toString() }
    }
}
