/*
 * Value object pairing an item key and an on/off flag with a source that is queried for the style.
 */
package app.core;

/** Turns an item's style on or off, taking the style from its source. */
public final class ItemStyleUpdate {
    public final Object key;
    public final boolean enabled;
    public final StyleSource styleSource;

    public ItemStyleUpdate(Object key, boolean enabled, StyleSource styleSource) {
        this.key = key;
        this.enabled = enabled;
        this.styleSource = styleSource;
    }

    /** Gives the current style. */
    public interface StyleSource {
        /**
         * Returns a Snapshot whose style is an untyped Object, so readers must cast it.
         */
        Snapshot current();
    }

    /** A style at one moment. */
    public static final class Snapshot {
        public final Object style;

        public Snapshot(Object style) {
            this.style = style;
        }
    }
}
