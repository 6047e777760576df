/*
 * Request settings that start with every boolean switch turned on.
 */
package app.core;

import android.util.SparseArray;
import android.util.SparseBooleanArray;

/** The mutable settings a RequestSettings is built from; every switch starts on. */
public final class Builder extends BaseRequest {
    public boolean cacheEnabled = true;
    public boolean retryEnabled = true;
    public boolean logEnabled = true;
    public boolean gzipEnabled = true;
    public boolean verifyEnabled = true;
    public boolean followRedirects = true;
    public boolean strictTls = true;
    /**
     * Holds header groups keyed by int.
     */
    public final SparseArray groupedHeaders = new SparseArray();
    /**
     * Flags keyed by int. A key that was never put reads as false from SparseBooleanArray.
     */
    public final SparseBooleanArray flags = new SparseBooleanArray();
}
