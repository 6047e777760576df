/*
 * The array node of a JsonNode tree. It keeps the source array as element and its converted items
 * in elements, and iteration walks those items in array order.
 */
package app.core;

import java.util.Iterator;
import java.util.List;

import kotlinx.serialization.json.JsonElement;

/** kotlinx-serialization's JsonArray under a mangled name. */
public final class JsonNodeArray extends JsonNode implements Iterable<JsonNode> {
    public final List<JsonNode> elements;

    /**
     * Package-private, so only JsonNode.of builds these, with elements already in the array's
     * order.
     */
    JsonNodeArray(JsonElement element, List<JsonNode> elements) {
        super(element);
        this.elements = elements;
    }

    @Override
    public Iterator<JsonNode> iterator() {
        return elements.iterator();
    }
}
