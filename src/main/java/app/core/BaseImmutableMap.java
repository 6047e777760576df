/*
 * Map over one flat array where key i sits at index 2i and its value at 2i+1; size counts pairs,
 * so the array needs at least 2*size slots.
 */
package app.core;

import java.util.AbstractMap;
import java.util.Set;

/** An immutable map over one array of alternating keys and values. */
public class BaseImmutableMap extends AbstractMap {
    public final Object[] alternatingKeysAndValues;
    public final int size;

    public BaseImmutableMap(Object[] alternatingKeysAndValues, int size) {
        this.alternatingKeysAndValues = alternatingKeysAndValues;
        this.size = size;
    }

    @Override
    public Object get(Object key) {
        for (int i = 0; i < size; i++) {
            // Linear scan; for example, {"a",1,"b",2} with size 2 finds "b" at index 2 and returns
            // index 3, the value 2. A missing key gives null.
            if (alternatingKeysAndValues[2 * i].equals(key)) {
                return alternatingKeysAndValues[2 * i + 1];
            }
        }
        return null;
    }

    @Override
    public Set entrySet() {
        return new ImmutableMapEntrySet(this, alternatingKeysAndValues, size);
    }
}
