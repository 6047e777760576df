/*
 * The image and extras stored together, as one cache result.
 */
package app.core;

import java.util.Map;

/** What SizedCache.get returns: the image and the extras it was stored with. */
public final class CacheValue {
    public final CachedImage image;
    public final Map extras;

    public CacheValue(CachedImage image, Map extras) {
        this.image = image;
        this.extras = extras;
    }
}
