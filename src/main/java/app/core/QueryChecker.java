/*
 * Holds the ten services its constructor receives. check and isAvailable call
 * SesameFrontend.search with an empty query and report whether it returned anything other than
 * null. toResult passes a found shortcut through unchanged.
 */
package app.core;

import ninja.sesame.lib.bridge.v1.SesameShortcut;

import android.content.Context;
import android.content.SharedPreferences;

import dralalio.launcher.savesystem.Database;

import ninja.sesame.lib.bridge.v1.SesameFrontend;

/** The Sesame-backed search session: built from ten services, it says whether Sesame answers queries. */
public class QueryChecker implements DataSession {
    public final Grid grid;
    public final UsageTimeSource timeSource;
    public final ThreadPool threadPool;
    public final Database database;
    public final ItemRepository repository;
    public final Context context;
    public final PreferenceStore3 preferenceStore;
    public final CacheStore cacheStore;
    public final SharedPreferences preferences;
    public final Dock dock;

    public QueryChecker(Grid grid, UsageTimeSource timeSource, ThreadPool threadPool, Database database,
            ItemRepository repository, Context context, PreferenceStore3 preferenceStore, CacheStore cacheStore,
            SharedPreferences preferences, Dock dock) {
        this.grid = grid;
        this.timeSource = timeSource;
        this.threadPool = threadPool;
        this.database = database;
        this.repository = repository;
        this.context = context;
        this.preferenceStore = preferenceStore;
        this.cacheStore = cacheStore;
        this.preferences = preferences;
        this.dock = dock;
    }

    public boolean check() {
        // The empty query works as a probe: any non-null answer counts as available, and a null
        // answer as not.
        return SesameFrontend.search("", 0, 0, false, null, 0) != null;
    }

    public boolean isAvailable() {
        // Each call runs a new search; nothing is cached.
        return check();
    }

    /** A shortcut Sesame found, as the search shows it. */
    public Object toResult(SesameShortcut shortcut) {
        // Returns the shortcut object itself, unwrapped.
        return shortcut;
    }
}
