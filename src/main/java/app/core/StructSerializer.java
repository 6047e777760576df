package app.core;

import kotlinx.serialization.internal.GeneratedSerializer;

/** kotlinx-serialization's GeneratedSerializer, the interface of a class's generated $serializer. */
public interface StructSerializer extends GeneratedSerializer {
}
