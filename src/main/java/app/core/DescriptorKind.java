/*
 * Re-exports the serialization library's ENUM kind as a constant; the private constructor prevents
 * instances.
 */
package app.core;

import kotlinx.serialization.descriptors.SerialKind;

/** kotlinx.serialization's descriptor kinds that the code names. */
public final class DescriptorKind {
    public static final SerialKind ENUM = SerialKind.ENUM.INSTANCE;

    private DescriptorKind() {
    }
}
