/*
 * Groups the icon database access with the dispatcher set that IconRenderBlock casts to a themed
 * icon provider.
 */
package app.core;

/** Where item icons come from: the database that caches them and the provider that draws them. */
public final class IconRepository {
    public final DatabaseHelper dao;
    public final DispatcherSet pages;

    public IconRepository(DatabaseHelper dao, DispatcherSet pages) {
        this.dao = dao;
        this.pages = pages;
    }
}
