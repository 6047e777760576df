/*
 * Holder of the style types' companion object.
 */
package app.core;

/** Holds the style types' companion, which BasicStyle touches when it is built. */
public final class StyleTypes {
    /**
     * Made once when the class loads.
     */
    public static final Companion Companion = new Companion();

    private StyleTypes() {
    }

    public static final class Companion {
        /**
         * Private, so this field holds the only instance.
         */
        private Companion() {
        }
    }
}
