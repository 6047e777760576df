/*
 * Exposes kotlinx-serialization's Boolean serializer singleton as a static field; the class cannot
 * be instantiated.
 */
package app.core;

import kotlinx.serialization.KSerializer;

/** kotlinx-serialization's Boolean serializer under the name the generated serializers read. */
public final class BooleanSerializer {
    public static final KSerializer serializer = kotlinx.serialization.internal.BooleanSerializer.INSTANCE;

    private BooleanSerializer() {
    }
}
