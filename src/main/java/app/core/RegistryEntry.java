/*
 * Holds one item's key, flags and style. copyParams returns a new entry with the same three
 * values, so its flags and style can later change apart from the original; the key and style
 * objects themselves are shared, not copied.
 */
package app.core;

/** An item's style entry: its flags (0x1000 disabled) and style. */
public final class RegistryEntry {
    public final Object key;
    public int flags;
    public Object style;

    public RegistryEntry(Object key, int flags, Object style) {
        this.key = key;
        this.flags = flags;
        this.style = style;
    }

    public RegistryEntry copyParams() {
        return new RegistryEntry(key, flags, style);
    }
}
