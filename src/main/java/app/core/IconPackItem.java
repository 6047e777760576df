package app.core;

/** One entry of the icon-pack list: a built-in Anycons config or an installed icon-pack package. */
public final class IconPackItem {
    public final Object config;
    public final CharSequence label;

    public IconPackItem(Object config) {
        this(config, String.valueOf(config));
    }

    public IconPackItem(Object config, CharSequence label) {
        this.config = config;
        this.label = label;
    }
}
