package app.core;

import java.util.List;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorImpl;
import kotlinx.serialization.descriptors.SerialKind;

/** kotlinx-serialization's SerialDescriptorImpl: the descriptor a builder's elements make. */
public final class rP0Ymm7rKnJkDlU2MTqkSEpM {
    public final SerialDescriptor descriptor;

    public rP0Ymm7rKnJkDlU2MTqkSEpM(String serialName, SerialKind kind, int elementsCount,
            List<SerialDescriptor> typeParameters, b3TBIn9S8GnSKD5z5WU builder) {
        this.descriptor = new SerialDescriptorImpl(serialName, kind, elementsCount, typeParameters, builder.builder);
    }
}
