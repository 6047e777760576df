/*
 * Three lookups: a serializer by key and name, one for a given value at encode time, and a KClass
 * from descriptor().
 */
package app.core;

import kotlin.reflect.KClass;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.encoding.Encoder;

/** A polymorphic serializer's lookups of its subclasses' serializers, by name or by value. */
public interface SerializerRegistry {
    KSerializer<Object> findSerializer(TypeKey key, String name);

    KSerializer<Object> findSerializerForValue(Encoder encoder, Object value);

    KClass<?> descriptor();
}
