/*
 * Serial descriptor for an enum whose element descriptors are built lazily on first access. Any
 * SerialDescriptor of ENUM kind counts as equal if its serial name and type parameters match. The
 * hash mixes the serial name with every value from NameIterator.
 */
package app.core;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialKind;

public final class EnumDescriptor extends SerialDescriptorBase {
    public final SerialKind kind = DescriptorKind.ENUM;
    public final Lazy elementDescriptors;

    public EnumDescriptor(String serialName, int elementsCount) {
        super(serialName, null, elementsCount);
        // Wrapping ElementsLazy in kotlin's lazy defers building the element array until
        // getElementDescriptor first reads it.
        ElementsLazy elementsLazy = new ElementsLazy(elementsCount, serialName, this);
        elementDescriptors = LazyKt.lazy(elementsLazy);
    }

    @Override
    public SerialKind getKind() {
        return this.kind;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other == null || !(other instanceof SerialDescriptor)) {
                return false;
            }
            SerialDescriptor descriptor = (SerialDescriptor) other;
            // The other side only needs to be an ENUM-kind SerialDescriptor; it does not have to
            // be an EnumDescriptor.
            if (descriptor.getKind() != DescriptorKind.ENUM || !serialName.equals(descriptor.getSerialName()) || !EqualityChecks.sameTypeParams(ColorResolver.typeParams(this), ColorResolver.typeParams(descriptor))) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        int h0 = serialName.hashCode();
        NameIterator iterator = new NameIterator(this);
        // Starts at 1 and folds each name as h1*31 + hash, with null names adding 0. Example:
        // names "A" then "B" give (1*31+65)*31+66 = 3042.
        int h1 = 1;
        while (iterator.hasNext()) {
            String name = (String) iterator.next();
            int i = 0;
            int h2 = h1 * 31;
            if (name != null) {
                i = name.hashCode();
            }
            h1 = h2 + i;
        }
        return (h0 * 31) + h1;
    }

    @Override
    public SerialDescriptor getElementDescriptor(int index) {
        // An index outside the element count throws ArrayIndexOutOfBoundsException from the array
        // access.
        return ((SerialDescriptor[]) this.elementDescriptors.getValue())[index];
    }

    @Override
    public String toString() {
        return JoinUtils.joinToString(new ElementNames(3, this), ", ", serialName.concat("("), ")", null, 56);
    }
}
