/*
 * Holds the services a profile reads from, as its constructor receives them, together with the
 * profile's own state: the current user's key, the last kept avatar, and the favorites and
 * pending-items lists. updateProfile turns a stored App row into an IconAsset and, when keep is
 * set, also stores it in avatar for later readers. The lists start empty, and their getters hand
 * out those same objects, so every holder sees every change made through any of them.
 */
package app.core;

import android.content.SharedPreferences;
import android.os.Process;
import dralalio.launcher.savesystem.Database;

import java.util.ArrayList;
import java.util.List;

/**
 * Built by the DI graph from the services its factory resolves. A class, not an interface:
 * ServiceFactory constructs it and NotifyTask reads its state.
 */
public class ProfileHost {
    public final SettingsSnapshot settingsSnapshot;
    public final LayoutStore layoutStore;
    public final ThemeStore themeStore;
    public final GridStore gridStore;
    public final SearchStore searchStore;
    public final CompletedSurveyStore completedSurveyStore;
    public final ObserverList observerList;
    public final Database database;
    public final SharedPreferences sharedPreferences;
    public final UsageTimeSource usageTimeSource;
    public final DurationStore durationStore;
    public final ConfigProvider provider;
    /** The user whose records are read (its id is the user's serial, as the App table stores it). */
    public final ItemKey itemKey = new ItemKey(Process.myUserHandle().getIdentifier());
    /** The last icon asset read with keep set; AvatarLoader hands it out before reading again. */
    public IconAsset avatar;
    public final ArrayList favorites = new ArrayList();
    public final List pendingItems = new ArrayList();

    public ProfileHost(SettingsSnapshot settingsSnapshot, LayoutStore layoutStore, ThemeStore themeStore, GridStore gridStore, SearchStore searchStore, CompletedSurveyStore completedSurveyStore, ObserverList observerList, Database database, SharedPreferences sharedPreferences, UsageTimeSource usageTimeSource, DurationStore durationStore) {
        this.settingsSnapshot = settingsSnapshot;
        this.layoutStore = layoutStore;
        this.themeStore = themeStore;
        this.gridStore = gridStore;
        this.searchStore = searchStore;
        this.completedSurveyStore = completedSurveyStore;
        this.observerList = observerList;
        this.database = database;
        this.sharedPreferences = sharedPreferences;
        this.usageTimeSource = usageTimeSource;
        this.durationStore = durationStore;
        // The config provider is the one service built here instead of passed in; it wraps the
        // same database, so both constructors get one.
        this.provider = new ConfigProvider(database);
    }

    /** The one the component module registers: it reads the app's database. */
    public ProfileHost(Database database) {
        // In a host built this way every service but the database is null, so only the database,
        // the provider, itemKey and the lists are usable.
        this(null, null, null, null, null, null, null, database, null, null, null);
    }

    /** The icon asset of a stored App row (label and icon); keep remembers it for AvatarLoader. */
    public IconAsset updateProfile(Object row, boolean keep) {
        // The row must be a ContentValues; any other type throws ClassCastException here, and a
        // null row throws NullPointerException on the next line.
        android.content.ContentValues values = (android.content.ContentValues) row;
        IconAsset asset = new IconAsset(values.getAsString("label"), values.getAsByteArray("icon"));
        // Without keep the asset is only returned, and avatar keeps whatever was stored before.
        if (keep) {
            avatar = asset;
        }
        return asset;
    }

    public ArrayList getFavorites() {
        return favorites;
    }

    public List getPendingItems() {
        return pendingItems;
    }
}
