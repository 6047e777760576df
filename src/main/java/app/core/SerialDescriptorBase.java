/*
 * Subclasses the library descriptor and keeps the same serial name in a public final field,
 * passing name, serializer and element count straight to the base.
 */
package app.core;

import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

/**
 * kotlinx-serialization's PluginGeneratedSerialDescriptor, the descriptor of a generated $serializer
 * (and EnumDescriptor's base), with its serial name as a field.
 */
public class SerialDescriptorBase extends PluginGeneratedSerialDescriptor {
    public final String serialName;

    public SerialDescriptorBase(String serialName, GeneratedSerializer serializer, int elementsCount) {
        super(serialName, serializer, elementsCount);
        this.serialName = serialName;
    }
}
