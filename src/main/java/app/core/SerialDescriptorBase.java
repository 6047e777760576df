package app.core;

import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

/** kotlinx-serialization's PluginGeneratedSerialDescriptor, the descriptor of a generated $serializer. */
public final class SerialDescriptorBase extends PluginGeneratedSerialDescriptor {
    public SerialDescriptorBase(String serialName, GeneratedSerializer serializer, int elementsCount) {
        super(serialName, serializer, elementsCount);
    }
}
