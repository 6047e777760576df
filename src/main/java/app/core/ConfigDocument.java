/*
 * Immutable holder of one DatabaseBase reference.
 */
package app.core;

/** The database the profile records are read from. */
public final class ConfigDocument {
    public final DatabaseBase config;

    public ConfigDocument(DatabaseBase config) {
        this.config = config;
    }
}
