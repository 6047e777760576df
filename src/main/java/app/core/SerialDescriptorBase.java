package app.core;

import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

/** kotlinx.serialization's plugin-generated descriptor, with its serial name as a field. */
public class SerialDescriptorBase extends PluginGeneratedSerialDescriptor {
    public final String serialName;

    public SerialDescriptorBase(String serialName, GeneratedSerializer generatedSerializer, int elementsCount) {
        super(serialName, generatedSerializer, elementsCount);
        this.serialName = serialName;
    }
}
