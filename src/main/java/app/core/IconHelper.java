/*
 * Exposes one shared TintHelper through the static Companion; the private constructor blocks
 * outside instances.
 */
package app.core;

/** Holder of the tint helper. */
public final class IconHelper {
    public static final TintHelper Companion = new TintHelper();

    private IconHelper() {
    }
}
