/*
 * An immutable bundle of a config, theme colours, a palette, and an optional shape and flags. The
 * palette array is kept by reference, not copied.
 */
package app.core;

/**
 * A style as the theme draws it: the Anycons config with the theme's colours and palette. Built the
 * way Kotlin builds it with default arguments: a set bit of defaults (8 the shape, 16 the flags)
 * leaves that value unset.
 */
public final class ThemedIconConfig {
    public final SerializableConfig config;
    public final Object themeColors;
    public final int[] palette;
    public final Object shape;
    public final int flags;

    public ThemedIconConfig(SerializableConfig config, Object themeColors, int[] palette, Object shape, int flags, int defaults) {
        this.config = config;
        this.themeColors = themeColors;
        this.palette = palette;
        // With defaults 24 (8|16), null and 0 are stored whatever was passed; no other bit of
        // defaults is read.
        this.shape = (defaults & 8) != 0 ? null : shape;
        this.flags = (defaults & 16) != 0 ? 0 : flags;
    }
}
