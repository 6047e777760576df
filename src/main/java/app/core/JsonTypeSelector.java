/*
 * When invoked, supplies the descriptor of one JSON element kind chosen by the kind code.
 * JsonAdapter calls it on first use and keeps the result. Codes 15 to 18 pick primitive, null,
 * literal and object, and any other code gives the array descriptor.
 */
package app.core;

import kotlin.jvm.functions.Function0;
import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonNull;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonPrimitive;

/** The descriptor of one kind of JSON element, asked for when first needed: kind picks the kind. */
public final class JsonTypeSelector implements Function0<Object> {
    public final int kind;

    public JsonTypeSelector(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        // Nothing is cached here. Each invoke fetches or builds the descriptor again, and
        // JsonAdapter keeps only the first result.
        switch (kind) {
            case 15: return JsonPrimitive.Companion.serializer().getDescriptor();
            case 16: return JsonNull.INSTANCE.serializer().getDescriptor();
            // The library's literal serializer is internal; this is the descriptor it has.
            case 17: return SerialDescriptorsKt.PrimitiveSerialDescriptor("kotlinx.serialization.json.JsonLiteral",
                    PrimitiveKind.STRING.INSTANCE);
            case 18: return JsonObject.Companion.serializer().getDescriptor();
            // An unlisted code, such as 0 or 19, falls through to the array descriptor instead of
            // failing.
            default: return JsonArray.Companion.serializer().getDescriptor();
        }
    }
}
