/*
 * Fluent wrapper over WorkManager's Data.Builder: put adds each pair and returns this for
 * chaining, and build wraps the finished Data in a WorkData.
 */
package app.core;

import androidx.work.Data;

/** WorkManager's Data.Builder; the int is the Kotlin default-argument mask of workDataOf. */
public final class DataBuilder {
    private final Data.Builder builder = new Data.Builder();

    public DataBuilder(int mask) {
    }

    public DataBuilder put(String key, Object value) {
        builder.put(key, value);
        return this;
    }

    public WorkData build() {
        return new WorkData(builder.build());
    }
}
