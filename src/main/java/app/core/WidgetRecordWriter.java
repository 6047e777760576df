/*
 * Builds a map that keeps the order of the given pairs, using each pair's first as the key and its
 * second as the value.
 */
package app.core;

import java.util.LinkedHashMap;
import java.util.Map;

/** Kotlin's mapOf(pairs) under a mangled name: a record of named values, in order. */
public final class WidgetRecordWriter {
    public static Map<Object, Object> writeRecord(ValueWrapper... pairs) {
        Map<Object, Object> record = new LinkedHashMap<>();
        for (ValueWrapper pair : pairs) {
            // A repeated key keeps its first position but takes the later value: (a,1), (b,2),
            // (a,3) gives {a=3, b=2}.
            record.put(pair.first, pair.second);
        }
        return record;
    }
}
