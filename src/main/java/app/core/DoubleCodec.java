/*
 * Exposes kotlinx.serialization's built-in Double serializer as one shared static instance.
 */
package app.core;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.DoubleSerializer;

public final class DoubleCodec {
    public static final KSerializer INSTANCE = DoubleSerializer.INSTANCE;

    private DoubleCodec() {
    }
}
