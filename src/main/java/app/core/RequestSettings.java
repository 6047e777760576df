/*
 * Holds request settings: seven boolean switches, per-key flags and header maps grouped by int
 * key. Build it from a Builder to copy that builder's state, or with no arguments for defaults
 * where every switch is true and both collections are empty.
 */
package app.core;

import android.util.SparseArray;
import android.util.SparseBooleanArray;

import java.util.HashMap;
import java.util.Map;

public final class RequestSettings extends BaseRequest {
    public final SparseBooleanArray flags;
    public final SparseArray groupedHeaders;

    public final boolean cacheEnabled;
    public final boolean retryEnabled;
    public final boolean logEnabled;
    public final boolean gzipEnabled;
    public final boolean verifyEnabled;
    public final boolean followRedirects;
    public final boolean strictTls;

    public final BaseRequest withPathSegments(String[] pathEncodedSegments) {
        // This changes the object in place and returns it, so calls can be chained.
        this.pathSegments = BaseRequest.encodePathSegments(pathEncodedSegments);
        return this;
    }

    public RequestSettings(Builder builder) {
        super(0);

        // Copy all inherited properties
        copyFrom(builder);

        // Copy boolean flags
        this.cacheEnabled = builder.cacheEnabled;
        this.retryEnabled = builder.retryEnabled;
        this.logEnabled = builder.logEnabled;
        this.gzipEnabled = builder.gzipEnabled;
        this.verifyEnabled = builder.verifyEnabled;
        this.followRedirects = builder.followRedirects;
        this.strictTls = builder.strictTls;

        // Deep copy of the grouped maps
        SparseArray oldGroups = builder.groupedHeaders;
        SparseArray newGroups = new SparseArray();
        for (int i = 0; i < oldGroups.size(); i++) {
            int key = oldGroups.keyAt(i);
            Map oldInnerMap = (Map) oldGroups.valueAt(i);
            // The new HashMap holds the same keys and values, so later changes to the builder's
            // inner maps do not reach these settings.
            Map newInnerMap = new HashMap(oldInnerMap);
            newGroups.put(key, newInnerMap);
        }
        this.groupedHeaders = newGroups;

        // Shallow copy of flags
        this.flags = builder.flags.clone();

    }

    // Default constructor: initializes defaults
    public RequestSettings() {
        // No super call is written here, so BaseRequest's no-argument constructor runs.
        this.groupedHeaders = new SparseArray();
        this.flags = new SparseBooleanArray();
        this.cacheEnabled = true;
        this.retryEnabled = true;
        this.logEnabled = true;
        this.gzipEnabled = true;
        this.verifyEnabled = true;
        this.followRedirects = true;
        this.strictTls = true;
    }

}
