/*
 * Keeps the image only weakly, so imageRef.get() returns null once it is collected, while extras
 * stay strongly held.
 */
package app.core;

import java.lang.ref.WeakReference;
import java.util.Map;

/** An entry of the weak level of SizedCache; the image may be collected. */
public final class WeakEntry {
    public final WeakReference<CachedImage> imageRef;
    public final Map extras;

    public WeakEntry(CachedImage image, Map extras) {
        this.imageRef = new WeakReference<>(image);
        this.extras = extras;
    }
}
