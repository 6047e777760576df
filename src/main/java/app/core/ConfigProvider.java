/*
 * Wraps one database and gives callers a fresh ConfigDocument over it on every call of current(),
 * so no document object is shared between callers.
 */
package app.core;

/** Hands out the database the profile host currently reads. */
public final class ConfigProvider {
    public final DatabaseBase database;

    public ConfigProvider(DatabaseBase database) {
        this.database = database;
    }

    public ConfigDocument current() {
        return new ConfigDocument(database);
    }
}
