/*
 * Wraps WorkManager's Data so a worker can read its values either as a map or by typed key.
 */
package app.core;

import androidx.work.Data;

import java.util.Map;

/** A worker's input or output data (WorkManager's Data) with its values open to the worker. */
public final class WorkData {
    public final Data data;
    public final Map<String, Object> values;

    public WorkData(Data data) {
        this.data = data;
        this.values = data.getKeyValueMap();
    }

    /**
     * Takes the type first and the key second, the reverse of Data's own order.
     */
    public boolean hasKeyWithValueOfType(Class<?> type, String key) {
        return data.hasKeyWithValueOfType(key, type);
    }

    /**
     * Gives defaultValue when the key is absent or holds something other than a boolean.
     */
    public boolean getBoolean(String key, boolean defaultValue) {
        return data.getBoolean(key, defaultValue);
    }
}
