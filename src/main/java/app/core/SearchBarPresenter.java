/*
 * Runs the search page. It keeps the current query text, and each query update cancels the running
 * search job before it starts a new one in the presenter's task scope. createSearchRequest wraps
 * the query in a SearchRequest and flags, only once, a query set through applyQuery. initialize
 * builds an AppComponent from the injected dependencies and registers one SearchPreferenceListener
 * with both the shared preferences and the toolbar settings store. unregisterListeners removes
 * that listener from both places. updatePadding reads the listener, so initialize must run before
 * it.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.View;

import dralalio.launcher.R;
import dralalio.launcher.savesystem.Database;

import java.util.List;

final public class SearchBarPresenter extends BaseSearchPresenter implements SearchPresenterContract {
    /**
     * Current search text. It starts empty, updateQuery and applyQuery replace it, and onReset
     * clears it.
     */
    public String query;
    /**
     * Set by applyQuery and cleared by the next createSearchRequest, so only one request carries
     * the true flag for each applyQuery call.
     */
    public boolean queryChanged;
    /**
     * Handle of the most recently launched search. It is cancelled before each new launch, so only
     * the latest query's search keeps running.
     */
    public Job searchJob;
    /**
     * Null until initialize creates it. After that, the same instance is registered with the
     * preferences and the toolbar store.
     */
    public SearchPreferenceListener preferenceListener;
    public final ThemeSource launcher;
    public final SearchDependencies dependencies;
    public final DataSession session;
    public final SearchStateHolder searchStateHolder;
    public final TintMode tintMode;
    public final PreferenceStore3 toolbarController;
    /**
     * Starts as the shared empty list; collectResults reads it.
     */
    public List resultItems;
    public final ClickHandler clickHandler;
    public final IconSpec keyboardIcon;

    public SearchBarPresenter(SwitchPreference switchPreference,
                              ScopeSource scopeSource,
                              ThemeSource launcher,
                              SearchDependencies dependencies,
                              DataSession session,
                              PreferenceStore3 toolbarController,
                              SearchStateHolder searchStateHolder) {
        // Hands the scope source and switch preference to the base presenter for the search page
        // type.
        super(scopeSource, PageType.SEARCH, new int[]{9}, false, switchPreference, 8);
        this.dependencies = dependencies;
        this.launcher = launcher;
        this.session = session;
        this.toolbarController = toolbarController;
        this.searchStateHolder = searchStateHolder;
        List list = ListDefaults.EMPTY;
        this.resultItems = list;
        // One handler built around this presenter, reused by every SearchRequest.
        this.clickHandler = new ClickHandler(new TaskDispatcher(10, this));
        this.keyboardIcon = new IconSpec(R.drawable.ic_ip_act_keyboard, 1, null, false);
        // Uses the preferences field from the base presenter. The tint choice is read once here,
        // so a later change to this key does not change tintMode.
        final SharedPreferences preferences = this.preferences;
        final boolean tintAllAppsAndSearchBackground = preferences.getBoolean( "dralalio.launcher.key.TINT_ALL_APPS_AND_SEARCH_BACKGROUND",
                PreferenceDefaults.tintBackground);

        // A true preference maps to NORMAL and false maps to NONE.
        this.tintMode = tintAllAppsAndSearchBackground ? TintMode.NORMAL: TintMode.NONE;
        this.query = "";
    }

    @Override
    public final void setQuery(final String newQuery) {
        this.updateQuery(newQuery);
    }

    @Override
    public final void refreshQuery() {
        this.reloadQuery();
    }

    @Override
    public final Object collectResults(final Continuation3 continuation) {
        final List list = this.resultItems;
        // Built from whatever list resultItems holds at call time, paired with the shared empty
        // list.
        final CollectTask collectTask = new CollectTask(list, ListDefaults.EMPTY);
        return collectTask;
    }

    public final void launchSearch() {
        final TaskScope scope = this.scope;
        final TaskScope activeScope = scope == null ? null : scope;
        CoroutineLauncher.launch(activeScope, null, 0, new SearchLaunchTask(this, null, 3), 3);
    }

    @Override
    public final SearchRequest createSearchRequest() {
        // Example: after applyQuery("maps", false), the first call returns a request with the flag
        // true and clears the flag. The next call returns the same query with false.
        if(this.queryChanged) {
            this.queryChanged = false;
            final SearchRequest searchRequest = new SearchRequest(this.query,
                    null,
                    true,
                    this.clickHandler,
                    4);
            return searchRequest;
        }

        final SearchRequest searchRequest = new SearchRequest(this.query,
                null,
                false,
                this.clickHandler,
                4);
        return searchRequest;
    }

    @Override
    public final TintMode getTintMode() {
        return this.tintMode;
    }

    @Override
    public final void unregisterListeners() {
        final SearchPreferenceListener searchPreferenceListener = this.preferenceListener;
        final SearchPreferenceListener listener2 = (searchPreferenceListener == null)
                ? null
                : searchPreferenceListener;

        // The same listener instance that initialize registered is removed from the preferences
        // first and then from the settings repository. This cast requires toolbarController to be
        // a SettingsRepository.
        this.preferences.unregisterOnSharedPreferenceChangeListener(listener2);
        final SettingsRepository settingsRepository = (SettingsRepository) this.toolbarController;
        final SearchPreferenceListener searchPreferenceListener2 = this.preferenceListener;
        final SearchPreferenceListener listener3 = (searchPreferenceListener2 == null)
                ? null
                : searchPreferenceListener2;

        settingsRepository.listeners.remove(listener3);
        // The base presenter's cleanup runs after this presenter's own listener is removed.
        super.unregisterListeners();
    }

    public final void applyQuery(final String query, final boolean showKeyboard) {
        // Only the text and flag are set here, and the toolbar is invalidated. No search job is
        // launched and searchJob is not cancelled.
        this.queryChanged = true;
        this.query = query;
        this.invalidateToolbar();
        if (showKeyboard) {
            // Requires launcher to be a SettingsFlow. Its event bus receives the show-keyboard key
            // for the toolbar edit text.
            final SettingsFlow settingsFlow = ((SettingsFlow) this.launcher);
            final UiEventBus eventBus = settingsFlow.eventBus;
            final SearchKeys key = SearchKeys.SHOW_KEYBOARD_FOR_TOOLBAR_EDIT_TEXT;
            eventBus.applyDefaultLayout(key);
        }
    }

    public final void reloadQuery() {
        // Re-runs the search for the unchanged text, which cancels and replaces the current job.
        this.updateQuery(this.query);
    }

    public final void updateQuery(final String query) {
        this.query = query;
        Cancellable previousJob = this.searchJob;
        // Cancelling the earlier job before the new launch keeps an older query's search from
        // running alongside the newer one.
        if (previousJob != null) {
            previousJob.cancel(null);
        }

        TaskScope scope = this.scope;
        SearchTask searchTask = new SearchTask(this, query, null, 6);
        // The returned job is kept so the next updateQuery can cancel it.
        this.searchJob = CoroutineLauncher.launch(scope == null ? null : scope, null, 0, searchTask, 3);
    }

    @Override
    public final IconSpec getKeyboardIcon() {
        return this.keyboardIcon;
    }

    @Override
    final public void onReset() {
        super.onReset();
        final CharSequence charSequence = this.query;
        // Logs "search" only when a query was present before the reset. For example, "cat" logs
        // and "" does not. The query is cleared afterwards either way.
        if (TextUtils.isEmpty(charSequence) ^ true) {
            final CoroutineContextKeys.Companion companion = CoroutineContextKeys.Companion;
            final String screen = "search";
            AnalyticsLogger.log(companion, screen);
        }
        this.query = "";
    }

    @Override
    public final void onViewAttached(View view) {
        super.onViewAttached(view);
        // Each view attach asks for the keyboard on the toolbar edit text, the same request
        // applyQuery makes when showKeyboard is true.
        final SettingsFlow settingsFlow = ((SettingsFlow) this.launcher);
        final UiEventBus eventBus = settingsFlow.eventBus;
        final SearchKeys key = SearchKeys.SHOW_KEYBOARD_FOR_TOOLBAR_EDIT_TEXT;
        eventBus.applyDefaultLayout(key);
    }

    @Override
    public final void updatePadding() {
        SearchPreferenceListener searchPreferenceListener = this.preferenceListener;
        if(searchPreferenceListener == null) searchPreferenceListener = null;

        // Depends on initialize having set preferenceListener, and requires its adapter to be a
        // SearchResultsAdapter.
        final SearchResultsAdapter adapter = (SearchResultsAdapter) searchPreferenceListener.adapter;
        final int topPadding = adapter.topPadding;
        final int toolbarPadding = StringFormatter.getDimension(adapter.context, R.dimen.toolbar_padding_size);
        // Toolbar padding on top of the adapter's own top padding
        final int total = topPadding + toolbarPadding;
        // Stored on the listener before the base presenter's padding update runs.
        searchPreferenceListener.padding = new PaddingSpec(total);
        super.updatePadding();
    }

    @Override
    public final void initialize() {
        super.initialize();
        TaskScope scope = this.scope;
        TaskScope activeScope;
        if (scope == null) activeScope = null;
        else activeScope = scope;

        // Every field of the dependency bundle is unpacked and passed, in order, with the
        // presenter, its scope and both DAOs into one AppComponent.
        LogDao logDao = this.getLogDao();
        SessionDao sessionDao = this.getSessionDao();
        SearchDependencies deps = this.dependencies;
        Context context = deps.context;
        Database database = deps.database;
        AppCatalog appCatalog = deps.appCatalog;
        IconLoader iconLoader = deps.iconLoader;
        ShortcutStore shortcutStore = deps.shortcutStore;
        ContactStore contactStore = deps.contactStore;
        WidgetStore widgetStore = deps.widgetStore;
        FolderStore folderStore = deps.folderStore;
        HistoryStore historyStore = deps.historyStore;
        UsageStats usageStats = deps.usageStats;
        DataSession dataSession = deps.session;
        WebSearchProvider webSearchProvider = deps.webSearchProvider;
        ResultRanker resultRanker = deps.resultRanker;
        BadgeProvider badgeProvider = deps.badgeProvider;
        PermissionHelper permissionHelper = deps.permissionHelper;
        ProfileManager profileManager = deps.profileManager;
        PreferenceStore3 preferenceStore = deps.preferenceStore;
        ThemeManager themeManager = deps.themeManager;
        PackageObserver packageObserver = deps.packageObserver;
        NotificationStore notificationStore = deps.notificationStore;
        FeatureFlags featureFlags = deps.featureFlags;
        final AppComponent appComponent = (new AppComponent(this,
                activeScope,
                logDao,
                sessionDao,
                context,
                database,
                appCatalog,
                iconLoader,
                shortcutStore,
                contactStore,
                widgetStore,
                folderStore,
                historyStore,
                usageStats,
                dataSession,
                webSearchProvider,
                resultRanker,
                badgeProvider,
                permissionHelper,
                profileManager,
                preferenceStore,
                themeManager,
                packageObserver,
                notificationStore,
                featureFlags));
        DataSession session = this.session;
        SharedPreferences preferences = this.preferences;
        ScrollModel scrollModel = this.scrollModel;
        // The field keeps a strong reference. Android's SharedPreferences holds change listeners
        // only weakly, so without the field the listener could be collected and stop receiving
        // changes.
        SearchPreferenceListener listener = (this.preferenceListener = new SearchPreferenceListener(appComponent, this, scrollModel, session, preferences));

        preferences.registerOnSharedPreferenceChangeListener(listener);
        final SearchPreferenceListener searchPreferenceListener = this.preferenceListener;

        SearchPreferenceListener registeredListener = null;
        if(searchPreferenceListener != null) registeredListener = searchPreferenceListener;

        // Also added to the toolbar settings store. unregisterListeners removes it from that
        // store's listeners list.
        SettingsSink.addItem(this.toolbarController, registeredListener);
    }
}
