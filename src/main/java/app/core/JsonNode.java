/*
 * Turns parsed JSON into a node tree. of wraps anything that is not an array as a plain node and
 * wraps arrays as JsonNodeArray, converting their items recursively in order. parse reads text
 * with the default Json settings first. Objects are not descended into, so their members stay
 * reachable only through element.
 */
package app.core;

import java.util.ArrayList;
import java.util.List;

import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonPrimitive;

/** kotlinx-serialization's JsonElement under a mangled name: a parsed JSON value; arrays are JsonNodeArray. */
public class JsonNode {
    public final JsonElement element;

    JsonNode(JsonElement element) {
        this.element = element;
    }

    public static JsonNode of(JsonElement element) {
        if (!(element instanceof JsonArray)) {
            return new JsonNode(element);
        }
        List<JsonNode> elements = new ArrayList<>();
        // Nested arrays recurse, so [[1],[2,3]] becomes an array node holding two array nodes,
        // with one and two plain nodes.
        for (JsonElement item : (JsonArray) element) {
            elements.add(of(item));
        }
        return new JsonNodeArray(element, elements);
    }

    public static JsonNode parse(String text) {
        return of(Json.Default.parseToJsonElement(text));
    }

    /** A primitive's text, unquoted. */
    public String content() {
        // Throws ClassCastException for an object or array. A JSON string loses its quotes, so "a"
        // gives a, while the number 12 gives 12.
        return ((JsonPrimitive) element).getContent();
    }
}
