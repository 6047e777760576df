/*
 * Groups eight collaborators in public final fields. The full constructor stores them as given;
 * the no-argument one delegates with all nulls.
 */
package app.core;

import android.content.Context;

/** One part of a screen, grouped with the others in ScreenComponents. */
public final class Grid {
    public final AppSettings appSettings;
    public final Context context;
    public final ConfigSnapshot configSnapshot;
    public final ItemRepository itemRepository;
    public final Sorter sorter;
    public final Resolver resolver;
    public final Tracker tracker;
    public final Analytics analytics;

    public Grid(AppSettings appSettings, Context context, ConfigSnapshot configSnapshot, ItemRepository itemRepository, Sorter sorter, Resolver resolver, Tracker tracker, Analytics analytics) {
        this.appSettings = appSettings;
        this.context = context;
        this.configSnapshot = configSnapshot;
        this.itemRepository = itemRepository;
        this.sorter = sorter;
        this.resolver = resolver;
        this.tracker = tracker;
        this.analytics = analytics;
    }

    /** The plain one the component module registers. */
    public Grid() {
        // Every field is null on an instance built here, so reading any of them yields null; only
        // the full constructor sets them.
        this(null, null, null, null, null, null, null, null);
    }
}
