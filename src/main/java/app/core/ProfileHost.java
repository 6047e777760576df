package app.core;

import android.content.SharedPreferences;
import dralalio.launcher.savesystem.Database;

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
    }

    /** The plain one the component module registers. */
    public ProfileHost() {
        this(null, null, null, null, null, null, null, null, null, null, null);
    }
}
