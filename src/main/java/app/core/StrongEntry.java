/*
 * Value pair stored in a cache level.
 */
package app.core;

import java.util.Map;

/** An entry of the strong LRU level of SizedCache. */
public final class StrongEntry {
    public final CachedImage image;
    public final Map extras;

    public StrongEntry(CachedImage image, Map extras) {
        this.image = image;
        this.extras = extras;
    }
}
