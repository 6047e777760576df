/*
 * Keeps the Context given at construction in a final field for later use.
 */
package app.core;

import android.content.Context;

/** Reads and writes the app content in the given context. */
public final class ContentHelper {
    public final Context context;

    public ContentHelper(Context context) {
        this.context = context;
    }
}
