/*
 * An icon-pack list entry whose identity is its config alone: equals and hashCode both use config,
 * so two entries with the same config and different labels are equal and collapse into one in a
 * set.
 */
package app.core;

/** One entry of the icon-pack list: a built-in Anycons config or an installed icon-pack package. */
public final class IconPackItem {
    public final Object config;
    public final CharSequence label;

    public IconPackItem(Object config) {
        // Without a label, the entry shows the config's string form.
        this(config, String.valueOf(config));
    }

    public IconPackItem(Object config, CharSequence label) {
        this.config = config;
        this.label = label;
    }

    /** One entry a config or package: a package answering several launcher actions is listed once. */
    @Override
    public boolean equals(Object other) {
        return other instanceof IconPackItem && config.equals(((IconPackItem) other).config);
    }

    @Override
    public int hashCode() {
        return config.hashCode();
    }
}
