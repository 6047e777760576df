package app.core;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder;
import kotlinx.serialization.descriptors.SerialDescriptor;

/** kotlinx-serialization's ClassSerialDescriptorBuilder: a descriptor's elements, by name, in order. */
public final class b3TBIn9S8GnSKD5z5WU {
    public final ClassSerialDescriptorBuilder builder;
    public final List<String> f7WNcjc1Udt79Rj8ZAO;

    public b3TBIn9S8GnSKD5z5WU(String serialName) {
        this.builder = new ClassSerialDescriptorBuilder(serialName);
        this.f7WNcjc1Udt79Rj8ZAO = builder.getElementNames$kotlinx_serialization_core();
    }

    /** element(name, descriptor): a required element without annotations. */
    public void busyNyRPCiEaH4zSYX7sPMFvC(String elementName, SerialDescriptor descriptor) {
        builder.element(elementName, descriptor, CollectionsKt.emptyList(), false);
    }
}
