/*
 * An immutable theme record whose id, description and creation reason are all derived in the
 * constructor from its name, source and config.
 */
package app.core;

/** One theme of the themes list; the theme screens find and order themes by name. */
public final class ThemeItem {
    public final String name;
    /** UserThemeMarker for a theme the user made, else its ThemeOrigin. */
    public final Object source;
    /** The theme's Pro-relevant attributes. */
    public final ThemeConfigState config;
    /** The theme's id: its name. */
    public final String id;
    public final ThemeDescription definition;
    public final CreationReason creationReason;

    public ThemeItem(String name) {
        // The one-argument form makes a predefined theme with an empty config state.
        this(name, ThemeOrigin.PREDEFINED, new ThemeConfigState(null));
    }

    public ThemeItem(String name, Object source, ThemeConfigState config) {
        this.name = name;
        this.source = source;
        this.config = config;
        // Because the id is the name, two items with the same name share an id.
        this.id = name;
        this.definition = new ThemeDescription(name, config);
        this.creationReason = CreationReason.of(name, source);
    }
}
