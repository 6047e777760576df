/*
 * Builds launcher services for a dependency injector: a factory is made with a fixed integer id,
 * and each call to create runs the one constructor that id selects, among 29 numbered cases and a
 * default. Except for case 20, a case casts the injector argument to Injector, looks up each
 * constructor argument by a class key from ReflectionFactory.keyOf, casts the result to that same
 * class and passes it straight in. The only state is the final id, so one factory instance can be
 * called repeatedly. Each call executes a new expression, so it returns a fresh object rather than
 * a cached one.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.lifecycle.Lifecycle;

import dralalio.launcher.savesystem.Database;

/**
 * Builds one injected service; factoryId selects which one, and every dependency is resolved from the injector.
 */
public final class ServiceFactory implements Continuation {
    /**
     * Fixed at construction and read only by the switch in create. Ids 0 to 28 pick their own
     * case, and any other value, negative ones included, falls to the default branch.
     */
    public final int factoryId;

    /**
     * Accepts any int without checking its range, so a wrong id is not rejected here; for example,
     * new ServiceFactory(42) later builds a Preferences object.
     */
    public ServiceFactory(int factoryId) {
        this.factoryId = factoryId;
    }

    /**
     * The declared return type is Object, so the caller must cast the result. If the id and the
     * type the caller expects do not match, the failure is a ClassCastException at the caller's
     * cast, not here.
     */
    @Override
    public final Object create(Object injector, Object scope) {
        // Each case ends in a return, so there is no fall-through between cases.
        switch (this.factoryId) {
            // Case 0 resolves nine dependencies for the text styler, including the same FontStore
            // type that Sync takes in case 8.
            case 0:
                // A non-Injector argument makes this cast throw ClassCastException before anything
                // is resolved. A null argument passes the cast but fails with NullPointerException
                // at the first resolve call.
                Injector injector2 = (Injector) injector;
                // Java evaluates constructor arguments left to right, so the resolve calls run in
                // the order written here. Each result is cast to the same class its key was built
                // from, so a binding that holds an instance of another type fails with
                // ClassCastException at that argument.
                return new dralalio.launcher.text.TextStyler((AppSettings) injector2.resolve(ReflectionFactory.keyOf(AppSettings.class), null, null), (Context) injector2.resolve(ReflectionFactory.keyOf(Context.class), null, null), (SharedPreferences) injector2.resolve(ReflectionFactory.keyOf(SharedPreferences.class), null, null), (GameDao) injector2.resolve(ReflectionFactory.keyOf(GameDao.class), null, null), (AppStore) injector2.resolve(ReflectionFactory.keyOf(AppStore.class), null, null), (PreferenceStore3) injector2.resolve(ReflectionFactory.keyOf(PreferenceStore3.class), null, null), (ShortcutStore) injector2.resolve(ReflectionFactory.keyOf(ShortcutStore.class), null, null), (IconStore) injector2.resolve(ReflectionFactory.keyOf(IconStore.class), null, null), (FontStore) injector2.resolve(ReflectionFactory.keyOf(FontStore.class), null, null));
            case 1:
                Injector injector3 = (Injector) injector;
                // Eleven dependencies are resolved, including the Database from
                // dralalio.launcher.savesystem. The argument order must match the ProfileHost
                // constructor parameters one for one.
                return new ProfileHost((SettingsSnapshot) injector3.resolve(ReflectionFactory.keyOf(SettingsSnapshot.class), null, null), (LayoutStore) injector3.resolve(ReflectionFactory.keyOf(LayoutStore.class), null, null), (ThemeStore) injector3.resolve(ReflectionFactory.keyOf(ThemeStore.class), null, null), (GridStore) injector3.resolve(ReflectionFactory.keyOf(GridStore.class), null, null), (SearchStore) injector3.resolve(ReflectionFactory.keyOf(SearchStore.class), null, null), (CompletedSurveyStore) injector3.resolve(ReflectionFactory.keyOf(CompletedSurveyStore.class), null, null), (ObserverList) injector3.resolve(ReflectionFactory.keyOf(ObserverList.class), null, null), (Database) injector3.resolve(ReflectionFactory.keyOf(Database.class), null, null), (SharedPreferences) injector3.resolve(ReflectionFactory.keyOf(SharedPreferences.class), null, null), (UsageTimeSource) injector3.resolve(ReflectionFactory.keyOf(UsageTimeSource.class), null, null), (DurationStore) injector3.resolve(ReflectionFactory.keyOf(DurationStore.class), null, null));
            // Case 2 takes five dependencies. SettingsSnapshot is shared with ProfileHost in case
            // 1, and AppSettings with many other cases.
            case 2:
                Injector injector4 = (Injector) injector;
                return new SettingsFragment((AppSettings) injector4.resolve(ReflectionFactory.keyOf(AppSettings.class), null, null), (CacheDao) injector4.resolve(ReflectionFactory.keyOf(CacheDao.class), null, null), (ItemRepository) injector4.resolve(ReflectionFactory.keyOf(ItemRepository.class), null, null), (SettingsSnapshot) injector4.resolve(ReflectionFactory.keyOf(SettingsSnapshot.class), null, null), (SharedPreferences) injector4.resolve(ReflectionFactory.keyOf(SharedPreferences.class), null, null));
            // Case 3 resolves seven dependencies, among them IconCache, which PreferenceHolder in
            // case 10 also takes.
            case 3:
                Injector injector5 = (Injector) injector;
                return new dralalio.launcher.theming.Theming((AppSettings) injector5.resolve(ReflectionFactory.keyOf(AppSettings.class), null, null), (Context) injector5.resolve(ReflectionFactory.keyOf(Context.class), null, null), (SharedPreferences) injector5.resolve(ReflectionFactory.keyOf(SharedPreferences.class), null, null), (ThemeConfig) injector5.resolve(ReflectionFactory.keyOf(ThemeConfig.class), null, null), (Storage) injector5.resolve(ReflectionFactory.keyOf(Storage.class), null, null), (Tracker) injector5.resolve(ReflectionFactory.keyOf(Tracker.class), null, null), (IconCache) injector5.resolve(ReflectionFactory.keyOf(IconCache.class), null, null));
            case 4:
                Injector injector6 = (Injector) injector;
                // The color config is resolved before the thread pool.
                Context setupContext = (Context) injector6.resolve(ReflectionFactory.keyOf(Context.class), null, null);
                ColorConfigState colorConfigState = (ColorConfigState) injector6.resolve(ReflectionFactory.keyOf(ColorConfigState.class), null, null);
                // ThreadPool is resolved inline while the constructor arguments are evaluated,
                // which is after both locals. The constructor still receives context, pool and
                // color config in that positional order.
                return new ColorSetup(setupContext, (ThreadPool) injector6.resolve(ReflectionFactory.keyOf(ThreadPool.class), null, null), colorConfigState);
            case 5:
                Injector injector7 = (Injector) injector;
                // Case 5 needs only Context, AppSettings and SharedPreferences, in that order.
                return new AccountStore((Context) injector7.resolve(ReflectionFactory.keyOf(Context.class), null, null), (AppSettings) injector7.resolve(ReflectionFactory.keyOf(AppSettings.class), null, null), (SharedPreferences) injector7.resolve(ReflectionFactory.keyOf(SharedPreferences.class), null, null));
            case 6:
                Injector injector8 = (Injector) injector;
                // Case 6 takes five dependencies, including ThreadPool and CompletedSurveyStore,
                // both of which several other cases also resolve.
                return new LockScreenState((Context) injector8.resolve(ReflectionFactory.keyOf(Context.class), null, null), (SharedPreferences) injector8.resolve(ReflectionFactory.keyOf(SharedPreferences.class), null, null), (PreferenceStore3) injector8.resolve(ReflectionFactory.keyOf(PreferenceStore3.class), null, null), (ThreadPool) injector8.resolve(ReflectionFactory.keyOf(ThreadPool.class), null, null), (CompletedSurveyStore) injector8.resolve(ReflectionFactory.keyOf(CompletedSurveyStore.class), null, null));
            case 7:
                Injector injector9 = (Injector) injector;
                // Case 7 constructs Shortcuts from six dependencies. Case 13 asks the injector for
                // a Shortcuts instance, so this type is both built by this factory and consumed by
                // it.
                return new Shortcuts((Context) injector9.resolve(ReflectionFactory.keyOf(Context.class), null, null), (CompletedSurveyStore) injector9.resolve(ReflectionFactory.keyOf(CompletedSurveyStore.class), null, null), (SharedPreferences) injector9.resolve(ReflectionFactory.keyOf(SharedPreferences.class), null, null), (Clock) injector9.resolve(ReflectionFactory.keyOf(Clock.class), null, null), (WindowSource) injector9.resolve(ReflectionFactory.keyOf(WindowSource.class), null, null), (ThemeSource) injector9.resolve(ReflectionFactory.keyOf(ThemeSource.class), null, null));
            case 8:
                Injector injector10 = (Injector) injector;
                // Holding the first four results in locals fixes their resolution ahead of the
                // three discarded lookups below.
                Context syncContext = (Context) injector10.resolve(ReflectionFactory.keyOf(Context.class), null, null);
                SharedPreferences syncPreferences = (SharedPreferences) injector10.resolve(ReflectionFactory.keyOf(SharedPreferences.class), null, null);
                Database syncDatabase = (Database) injector10.resolve(ReflectionFactory.keyOf(Database.class), null, null);
                Storage syncStorage = (Storage) injector10.resolve(ReflectionFactory.keyOf(Storage.class), null, null);
                // Resolved although Sync does not take them.
                injector10.resolve(ReflectionFactory.keyOf(Gestures2.class), null, null);
                injector10.resolve(ReflectionFactory.keyOf(EventSink.class), null, null);
                injector10.resolve(ReflectionFactory.keyOf(ChangeLog.class), null, null);
                // FontStore and SyncOptions are resolved inside the argument list, so they come
                // after Gestures2, EventSink and ChangeLog. In total, case 8 makes nine resolve
                // calls for a six-argument constructor.
                return new Sync(syncContext, syncPreferences, syncDatabase, syncStorage, (FontStore) injector10.resolve(ReflectionFactory.keyOf(FontStore.class), null, null), (SyncOptions) injector10.resolve(ReflectionFactory.keyOf(SyncOptions.class), null, null));
            case 9:
                Injector injector11 = (Injector) injector;
                // Case 9 is one of four cases that take the savesystem Database, together with
                // cases 1, 8 and 17, and it also takes the Backup type used by case 12.
                return new BackupManager((Context) injector11.resolve(ReflectionFactory.keyOf(Context.class), null, null), (Backup) injector11.resolve(ReflectionFactory.keyOf(Backup.class), null, null), (AppSettings) injector11.resolve(ReflectionFactory.keyOf(AppSettings.class), null, null), (Clock) injector11.resolve(ReflectionFactory.keyOf(Clock.class), null, null), (Database) injector11.resolve(ReflectionFactory.keyOf(Database.class), null, null));
            case 10:
                Injector injector12 = (Injector) injector;
                // Case 10 resolves four dependencies: Context, SharedPreferences, IconCache and
                // PreferenceStore3.
                return new PreferenceHolder((Context) injector12.resolve(ReflectionFactory.keyOf(Context.class), null, null), (SharedPreferences) injector12.resolve(ReflectionFactory.keyOf(SharedPreferences.class), null, null), (IconCache) injector12.resolve(ReflectionFactory.keyOf(IconCache.class), null, null), (PreferenceStore3) injector12.resolve(ReflectionFactory.keyOf(PreferenceStore3.class), null, null));
            case 11:
                Injector injector13 = (Injector) injector;
                // Case 11 takes only two dependencies. Only case 25, with one, and case 20, with
                // none, take fewer.
                return new Widgets((Context) injector13.resolve(ReflectionFactory.keyOf(Context.class), null, null), (ThemeSource) injector13.resolve(ReflectionFactory.keyOf(ThemeSource.class), null, null));
            case 12:
                Injector injector14 = (Injector) injector;
                // Case 12 takes five dependencies, two of them usage-related types:
                // UsageEventFilter and UsageTimeSource.
                return new AppContextHolder((Context) injector14.resolve(ReflectionFactory.keyOf(Context.class), null, null), (CheckpointDao) injector14.resolve(ReflectionFactory.keyOf(CheckpointDao.class), null, null), (Backup) injector14.resolve(ReflectionFactory.keyOf(Backup.class), null, null), (UsageEventFilter) injector14.resolve(ReflectionFactory.keyOf(UsageEventFilter.class), null, null), (UsageTimeSource) injector14.resolve(ReflectionFactory.keyOf(UsageTimeSource.class), null, null));
            case 13:
                Injector injector15 = (Injector) injector;
                // Case 13 requests Shortcuts by its class key. If the injector builds Shortcuts
                // through case 7, that construction happens during this call, before Clock is
                // resolved.
                return new CacheController((ThemeSource) injector15.resolve(ReflectionFactory.keyOf(ThemeSource.class), null, null), (EventSink) injector15.resolve(ReflectionFactory.keyOf(EventSink.class), null, null), (SharedPreferences) injector15.resolve(ReflectionFactory.keyOf(SharedPreferences.class), null, null), (GestureHandler) injector15.resolve(ReflectionFactory.keyOf(GestureHandler.class), null, null), (Shortcuts) injector15.resolve(ReflectionFactory.keyOf(Shortcuts.class), null, null), (Clock) injector15.resolve(ReflectionFactory.keyOf(Clock.class), null, null));
            case 14:
                Injector injector16 = (Injector) injector;
                // Case 14 resolves nine dependencies; Events is also used by Gestures in case 22.
                return new Suggestions((Events) injector16.resolve(ReflectionFactory.keyOf(Events.class), null, null), (SharedPreferences) injector16.resolve(ReflectionFactory.keyOf(SharedPreferences.class), null, null), (CompletedSurveyStore) injector16.resolve(ReflectionFactory.keyOf(CompletedSurveyStore.class), null, null), (SettingsFlow) injector16.resolve(ReflectionFactory.keyOf(SettingsFlow.class), null, null), (Haptics) injector16.resolve(ReflectionFactory.keyOf(Haptics.class), null, null), (ThreadPool) injector16.resolve(ReflectionFactory.keyOf(ThreadPool.class), null, null), (WindowSource) injector16.resolve(ReflectionFactory.keyOf(WindowSource.class), null, null), (AppSettings) injector16.resolve(ReflectionFactory.keyOf(AppSettings.class), null, null), (Analytics) injector16.resolve(ReflectionFactory.keyOf(Analytics.class), null, null));
            case 15:
                Injector injector17 = (Injector) injector;
                // Case 15 passes six dependencies, three of them hint-related: Badges, Hints and
                // Tips.
                return new Tutorial((Context) injector17.resolve(ReflectionFactory.keyOf(Context.class), null, null), (AppSettings) injector17.resolve(ReflectionFactory.keyOf(AppSettings.class), null, null), (UsageTimeSource) injector17.resolve(ReflectionFactory.keyOf(UsageTimeSource.class), null, null), (Badges) injector17.resolve(ReflectionFactory.keyOf(Badges.class), null, null), (Hints) injector17.resolve(ReflectionFactory.keyOf(Hints.class), null, null), (Tips) injector17.resolve(ReflectionFactory.keyOf(Tips.class), null, null));
            case 16:
                Injector injector18 = (Injector) injector;
                // Case 16 takes eight dependencies, and Context is its third argument rather than
                // its first, so the order must follow the Onboarding constructor.
                return new Onboarding((Wallpaper) injector18.resolve(ReflectionFactory.keyOf(Wallpaper.class), null, null), (ThemeSource) injector18.resolve(ReflectionFactory.keyOf(ThemeSource.class), null, null), (Context) injector18.resolve(ReflectionFactory.keyOf(Context.class), null, null), (SharedPreferences) injector18.resolve(ReflectionFactory.keyOf(SharedPreferences.class), null, null), (CompletedSurveyStore) injector18.resolve(ReflectionFactory.keyOf(CompletedSurveyStore.class), null, null), (Analytics) injector18.resolve(ReflectionFactory.keyOf(Analytics.class), null, null), (AppSettings) injector18.resolve(ReflectionFactory.keyOf(AppSettings.class), null, null), (PreferenceStore3) injector18.resolve(ReflectionFactory.keyOf(PreferenceStore3.class), null, null));
            case 17:
                Injector injector19 = (Injector) injector;
                // Case 17 takes ten dependencies, including both Grid and Dock, and it is the only
                // case that resolves CacheStore.
                return new QueryChecker((Grid) injector19.resolve(ReflectionFactory.keyOf(Grid.class), null, null), (UsageTimeSource) injector19.resolve(ReflectionFactory.keyOf(UsageTimeSource.class), null, null), (ThreadPool) injector19.resolve(ReflectionFactory.keyOf(ThreadPool.class), null, null), (Database) injector19.resolve(ReflectionFactory.keyOf(Database.class), null, null), (ItemRepository) injector19.resolve(ReflectionFactory.keyOf(ItemRepository.class), null, null), (Context) injector19.resolve(ReflectionFactory.keyOf(Context.class), null, null), (PreferenceStore3) injector19.resolve(ReflectionFactory.keyOf(PreferenceStore3.class), null, null), (CacheStore) injector19.resolve(ReflectionFactory.keyOf(CacheStore.class), null, null), (SharedPreferences) injector19.resolve(ReflectionFactory.keyOf(SharedPreferences.class), null, null), (Dock) injector19.resolve(ReflectionFactory.keyOf(Dock.class), null, null));
            case 18:
                Injector injector20 = (Injector) injector;
                // Case 18 is the only case that resolves the androidx Lifecycle, so the injector
                // must hold a binding for that class when a Sidebar is requested.
                return new Sidebar((Lifecycle) injector20.resolve(ReflectionFactory.keyOf(Lifecycle.class), null, null), (Context) injector20.resolve(ReflectionFactory.keyOf(Context.class), null, null), (UsageTimeSource) injector20.resolve(ReflectionFactory.keyOf(UsageTimeSource.class), null, null), (ThemeSource) injector20.resolve(ReflectionFactory.keyOf(ThemeSource.class), null, null), (AppSettings) injector20.resolve(ReflectionFactory.keyOf(AppSettings.class), null, null), (ItemRepository) injector20.resolve(ReflectionFactory.keyOf(ItemRepository.class), null, null), (LauncherDependencies) injector20.resolve(ReflectionFactory.keyOf(LauncherDependencies.class), null, null), (Dispatcher3) injector20.resolve(ReflectionFactory.keyOf(Dispatcher3.class), null, null));
            case 19:
                Injector injector21 = (Injector) injector;
                // Case 19 takes ten dependencies, among them Gestures2, which cases 8, 22 and 28
                // also resolve.
                return new ContinuationScope((Context) injector21.resolve(ReflectionFactory.keyOf(Context.class), null, null), (ThreadPool) injector21.resolve(ReflectionFactory.keyOf(ThreadPool.class), null, null), (Haptics) injector21.resolve(ReflectionFactory.keyOf(Haptics.class), null, null), (Gestures2) injector21.resolve(ReflectionFactory.keyOf(Gestures2.class), null, null), (Rotation) injector21.resolve(ReflectionFactory.keyOf(Rotation.class), null, null), (AppSettings) injector21.resolve(ReflectionFactory.keyOf(AppSettings.class), null, null), (Toaster) injector21.resolve(ReflectionFactory.keyOf(Toaster.class), null, null), (Orientation) injector21.resolve(ReflectionFactory.keyOf(Orientation.class), null, null), (ListSource) injector21.resolve(ReflectionFactory.keyOf(ListSource.class), null, null), (Ruler) injector21.resolve(ReflectionFactory.keyOf(Ruler.class), null, null));
            case 20:
                // Case 20 never touches the injector, so it is the one id that succeeds with a
                // null or non-Injector argument. It returns an anonymous subclass with an empty
                // body, which requires Defaults to be an interface or a non-final class with an
                // accessible no-argument constructor.
                return new Defaults() { };
            case 21:
                Injector injector22 = (Injector) injector;
                // Case 21 takes five dependencies and shares Grid with case 17, and
                // ColorConfigState with cases 4 and 24.
                return new Sorting((Grid) injector22.resolve(ReflectionFactory.keyOf(Grid.class), null, null), (Context) injector22.resolve(ReflectionFactory.keyOf(Context.class), null, null), (Wallpaper) injector22.resolve(ReflectionFactory.keyOf(Wallpaper.class), null, null), (ColorConfigState) injector22.resolve(ReflectionFactory.keyOf(ColorConfigState.class), null, null), (SortSettings) injector22.resolve(ReflectionFactory.keyOf(SortSettings.class), null, null));
            case 22:
                Injector injector23 = (Injector) injector;
                // Case 22 takes ten dependencies; Gestures and Gestures2 are separate keys, and
                // both are resolved here.
                return new Gestures((Gestures2) injector23.resolve(ReflectionFactory.keyOf(Gestures2.class), null, null), (SettingsFlow) injector23.resolve(ReflectionFactory.keyOf(SettingsFlow.class), null, null), (SessionDao) injector23.resolve(ReflectionFactory.keyOf(SessionDao.class), null, null), (Aliases) injector23.resolve(ReflectionFactory.keyOf(Aliases.class), null, null), (CompletedSurveyStore) injector23.resolve(ReflectionFactory.keyOf(CompletedSurveyStore.class), null, null), (SharedPreferences) injector23.resolve(ReflectionFactory.keyOf(SharedPreferences.class), null, null), (Notes) injector23.resolve(ReflectionFactory.keyOf(Notes.class), null, null), (Events) injector23.resolve(ReflectionFactory.keyOf(Events.class), null, null), (AppListProvider) injector23.resolve(ReflectionFactory.keyOf(AppListProvider.class), null, null), (dralalio.launcher.categorization.CategoryStore) injector23.resolve(ReflectionFactory.keyOf(dralalio.launcher.categorization.CategoryStore.class), null, null));
            case 23:
                Injector injector24 = (Injector) injector;
                // Case 23 takes five dependencies and shares WidgetHost with Wizard in case 26.
                return new Versions((WidgetHost) injector24.resolve(ReflectionFactory.keyOf(WidgetHost.class), null, null), (ItemRepository) injector24.resolve(ReflectionFactory.keyOf(ItemRepository.class), null, null), (PreferenceStore3) injector24.resolve(ReflectionFactory.keyOf(PreferenceStore3.class), null, null), (SharedPreferences) injector24.resolve(ReflectionFactory.keyOf(SharedPreferences.class), null, null), (VersionInfo) injector24.resolve(ReflectionFactory.keyOf(VersionInfo.class), null, null));
            case 24:
                Injector injector25 = (Injector) injector;
                // Case 24 resolves nine dependencies; Timer and Timing are separate keys and are
                // passed to separate parameters.
                return new Mediator((Context) injector25.resolve(ReflectionFactory.keyOf(Context.class), null, null), (SharedPreferences) injector25.resolve(ReflectionFactory.keyOf(SharedPreferences.class), null, null), (ColorConfigState) injector25.resolve(ReflectionFactory.keyOf(ColorConfigState.class), null, null), (Brightness) injector25.resolve(ReflectionFactory.keyOf(Brightness.class), null, null), (Timer) injector25.resolve(ReflectionFactory.keyOf(Timer.class), null, null), (IconSource) injector25.resolve(ReflectionFactory.keyOf(IconSource.class), null, null), (PreferenceStore3) injector25.resolve(ReflectionFactory.keyOf(PreferenceStore3.class), null, null), (AppSettings) injector25.resolve(ReflectionFactory.keyOf(AppSettings.class), null, null), (Timing) injector25.resolve(ReflectionFactory.keyOf(Timing.class), null, null));
            case 25:
                Injector injector26 = (Injector) injector;
                // Case 25 has a single dependency, SharedPreferences.
                return new IconShapePreferences((SharedPreferences) injector26.resolve(ReflectionFactory.keyOf(SharedPreferences.class), null, null));
            case 26:
                Injector injector27 = (Injector) injector;
                // Case 26 has the longest argument list, thirteen dependencies. Because of
                // left-to-right evaluation, any failing lookup stops the call before the later
                // arguments are resolved.
                return new Wizard((DispatcherSet) injector27.resolve(ReflectionFactory.keyOf(DispatcherSet.class), null, null), (Tagger) injector27.resolve(ReflectionFactory.keyOf(Tagger.class), null, null), (WidgetHost) injector27.resolve(ReflectionFactory.keyOf(WidgetHost.class), null, null), (Categorizer) injector27.resolve(ReflectionFactory.keyOf(Categorizer.class), null, null), (ItemRepository) injector27.resolve(ReflectionFactory.keyOf(ItemRepository.class), null, null), (AppListProvider) injector27.resolve(ReflectionFactory.keyOf(AppListProvider.class), null, null), (ConfigBundle) injector27.resolve(ReflectionFactory.keyOf(ConfigBundle.class), null, null), (TagDao) injector27.resolve(ReflectionFactory.keyOf(TagDao.class), null, null), (Sorter) injector27.resolve(ReflectionFactory.keyOf(Sorter.class), null, null), (Loader) injector27.resolve(ReflectionFactory.keyOf(Loader.class), null, null), (Badge) injector27.resolve(ReflectionFactory.keyOf(Badge.class), null, null), (Effects) injector27.resolve(ReflectionFactory.keyOf(Effects.class), null, null), (WindowSource) injector27.resolve(ReflectionFactory.keyOf(WindowSource.class), null, null));
            case 27:
                Injector injector28 = (Injector) injector;
                // Case 27 needs three dependencies: Context, Storage and SharedPreferences.
                return new dralalio.launcher.play_store.PlayStoreLinks((Context) injector28.resolve(ReflectionFactory.keyOf(Context.class), null, null), (Storage) injector28.resolve(ReflectionFactory.keyOf(Storage.class), null, null), (SharedPreferences) injector28.resolve(ReflectionFactory.keyOf(SharedPreferences.class), null, null));
            case 28:
                Injector injector29 = (Injector) injector;
                // Case 28 takes six dependencies, and Storage also appears in cases 3, 8 and 27.
                return new Launcher((CompletedSurveyStore) injector29.resolve(ReflectionFactory.keyOf(CompletedSurveyStore.class), null, null), (SharedPreferences) injector29.resolve(ReflectionFactory.keyOf(SharedPreferences.class), null, null), (SettingsFlow) injector29.resolve(ReflectionFactory.keyOf(SettingsFlow.class), null, null), (Gestures2) injector29.resolve(ReflectionFactory.keyOf(Gestures2.class), null, null), (Aliases) injector29.resolve(ReflectionFactory.keyOf(Aliases.class), null, null), (Storage) injector29.resolve(ReflectionFactory.keyOf(Storage.class), null, null));
            // Reached for any id not listed above. For example, ids 29 and -1 both build the
            // three-argument Preferences object below.
            default:
                Injector injector30 = (Injector) injector;
                // Like the numbered cases, this branch resolves in argument order:
                // SharedPreferences first, then EventSink, then Flags.
                return new Preferences((SharedPreferences) injector30.resolve(ReflectionFactory.keyOf(SharedPreferences.class), null, null), (EventSink) injector30.resolve(ReflectionFactory.keyOf(EventSink.class), null, null), (Flags) injector30.resolve(ReflectionFactory.keyOf(Flags.class), null, null));
        }
    }
}
