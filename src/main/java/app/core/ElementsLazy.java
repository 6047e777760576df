/*
 * A Function0 that builds one SerialDescriptor for each element of the given descriptor, each of
 * object kind and with no elements of its own. Every invoke builds a new array.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.descriptors.StructureKind;

/** Builds an enum descriptor's element descriptors: one object descriptor named "Enum.ENTRY" per entry. */
public final class ElementsLazy implements Function0<SerialDescriptor[]> {
    public final int count;
    public final String name;
    public final SerialDescriptor descriptor;

    public ElementsLazy(int count, String name, SerialDescriptor descriptor) {
        this.count = count;
        this.name = name;
        this.descriptor = descriptor;
    }

    @Override
    public SerialDescriptor[] invoke() {
        SerialDescriptor[] elements = new SerialDescriptor[count];
        // count must not exceed the descriptor's element count, because getElementName(i) is read
        // for every index.
        for (int i = 0; i < count; i++) {
            // The names are joined with a dot, so name "Color" and element "RED" give "Color.RED".
            // The empty builder lambda adds no elements or annotations.
            elements[i] = SerialDescriptorsKt.buildSerialDescriptor(name + "." + descriptor.getElementName(i),
                    StructureKind.OBJECT.INSTANCE, new SerialDescriptor[0], builder -> Unit.INSTANCE);
        }
        return elements;
    }
}
