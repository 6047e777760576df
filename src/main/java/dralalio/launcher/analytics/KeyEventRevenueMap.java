/*
 * Holds revenue amounts in a two-level map, together with the serializer for it. Outer and inner
 * keys are strings, and each inner value is Money written by Money's own serializer, as in {"s":
 * {"e": m}}.
 */
package dralalio.launcher.analytics;

import java.util.Map;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.internal.StringSerializer;

/** The revenue of the key analytics events: by session id, then by event name. */
public final class KeyEventRevenueMap {
    public static final KSerializer<Map<String, Map<String, Money>>> SERIALIZER = BuiltinSerializersKt.MapSerializer(
        StringSerializer.INSTANCE, BuiltinSerializersKt.MapSerializer(StringSerializer.INSTANCE, Money.Companion.serializer()));

    public final Map<String, Map<String, Money>> byId;

    public KeyEventRevenueMap(Map<String, Map<String, Money>> byId) {
        this.byId = byId;
    }
}
