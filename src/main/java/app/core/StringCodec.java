/*
 * Holds the shared string serializer.
 */
package app.core;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.StringSerializer;

public final class StringCodec {
    /**
     * The library's single string serializer, shared rather than built again.
     */
    public static final KSerializer INSTANCE = StringSerializer.INSTANCE;

    private StringCodec() {
    }
}
