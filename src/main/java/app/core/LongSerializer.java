/*
 * A holder that cannot be instantiated; its only field points at kotlinx's built-in Long
 * serializer singleton.
 */
package app.core;

import kotlinx.serialization.KSerializer;

/** kotlinx-serialization's Long serializer under the name the generated serializers read. */
public final class LongSerializer {
    public static final KSerializer serializer = kotlinx.serialization.internal.LongSerializer.INSTANCE;

    private LongSerializer() {
    }
}
