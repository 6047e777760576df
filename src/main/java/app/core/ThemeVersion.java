/*
 * An immutable pair of a theme name and its version; TicketRepository.versions makes one per
 * applied_theme row.
 */
package app.core;

/** A stored theme's name with its version. */
public final class ThemeVersion {
    public final String name;
    public final long version;

    public ThemeVersion(String name, long version) {
        this.name = name;
        this.version = version;
    }
}
