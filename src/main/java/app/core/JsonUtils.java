/*
 * Checks what kind of element a node holds. toJsonPrimitive returns the node unchanged when it
 * wraps a JsonPrimitive. Otherwise it calls typeError, which always throws an
 * IllegalArgumentException naming the element's class.
 */
package app.core;

import kotlinx.serialization.json.JsonPrimitive;

/** kotlinx-serialization's JsonElement helpers (JsonElementKt) under a mangled name. */
public final class JsonUtils {
    public static void typeError(JsonNode node, String expected) {
        throw new IllegalArgumentException("Element " + node.element.getClass() + " is not a " + expected);
    }

    public static JsonNode toJsonPrimitive(JsonNode node) {
        if (!(node.element instanceof JsonPrimitive)) {
            typeError(node, "JsonPrimitive");
        }
        // Reached only for primitives, since typeError never returns.
        return node;
    }
}
