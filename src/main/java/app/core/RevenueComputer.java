/*
 * invoke reads the key_event_revenue entry from the owner's lifecycle and decodes its JSON text
 * into a KeyEventRevenueMap; invoke does not branch on kind.
 */
package app.core;

import dralalio.launcher.analytics.KeyEventRevenueMap;
import dralalio.launcher.analytics.RevenueLogger;

import kotlin.jvm.functions.Function0;
import kotlinx.serialization.json.Json;

/** A value computed from its owner, by kind: 26 RevenueLogger's revenue map from the remote config (null when unset). */
public final class RevenueComputer implements Function0<Object> {
    public final int kind;
    public final Object owner;

    public RevenueComputer(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public Object invoke() {
        SurveyEntry entry = ((RevenueLogger) owner).lifecycle.getEntry("key_event_revenue");
        // A source of 0 counts as unset, as does a missing entry.
        if (entry == null || entry.source == 0) {
            return null;
        }
        // owner must be a RevenueLogger, and malformed JSON makes decodeFromString throw.
        return new KeyEventRevenueMap(Json.Default.decodeFromString(KeyEventRevenueMap.SERIALIZER, entry.value));
    }
}
