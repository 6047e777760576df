/*
 * Builds the app's long-lived components from one set of shared dependencies and keeps each as a
 * public final field. Several classes are built more than once through different constructors, for
 * example two DataStore, two EmptyQueryValidator, two ReceiverHandler and two WidgetManager
 * instances. One StateHolder is created in the constructor and handed to both SystemStateTracker
 * and BackupManager, so those two share its state. Once every field is set, the constructor
 * gathers all twenty components into allComponents as BaseFilter values, so callers can work over
 * them as a group.
 */
package app.core;

import android.content.Context;

import dralalio.launcher.savesystem.Database;

import java.util.List;

public final class AppComponent {
   public final DataStore primaryStore;
   public final DataStore secondaryStore;
   public final DatabaseHelper databaseHelper;
   public final EmptyQueryValidator launchRepository;
   public final SettingsManager settingsManager;
   public final EmptyQueryValidator secondaryRepository;
   public final ReceiverHandler receiverHandler;
   public final WidgetManager widgetManager;
   public final IconProvider iconProvider;
   public final ShortcutManager shortcutManager;
   public final AppSearchIndex appSearchIndex;
   public final TaskQueue primaryTaskQueue;
   public final TaskQueue secondaryTaskQueue;
   public final WallpaperController wallpaperController;
   public final SystemStateTracker systemStateTracker;
   public final BackupManager backupManager;
   public final ReceiverHandler tertiaryReceiverHandler;
   public final WidgetManager notificationHelper;
   public final HomeManager homeManager;
   public final AppContext appContext;
   /**
    * Raw List of every component field above, typed as BaseFilter on creation; its order is set by
    * the array in the constructor, not by the order of the field declarations.
    */
   public final List allComponents;

   /**
    * Inside this constructor the parameter appContext (a Context) hides the field of the same
    * name, so a bare appContext means the Context and this.appContext means the AppContext
    * wrapper.
    */
   public AppComponent(SearchBarPresenter searchBarController, AppLauncher appLauncher, ActionResolver actionResolver, EventBus eventBus, Context appContext, Database database, EventSink sink, ItemRepository itemRepository, UsageTimeSource timeSource, UsageEventFilter eventFilter, ActivityHelper activityHelper, Scheduler scheduler, IconSource iconSource, WidgetHost widgetHost, DataSession dataSession, ActionHandler actionHandler, SearchProvider searchProvider, SearchConfig searchConfig, SettingsFlow settingsFlow, BackupSource backupSource, PreferenceStore3 preferenceStore3, IconCache iconCache, TaskExecutor taskExecutor, LayoutConfig layoutConfig, ShortcutConfig shortcutConfig) {
      super();
      this.primaryStore = new DataStore(iconSource, taskExecutor, appContext);
      this.secondaryStore = new DataStore(appContext, searchBarController, taskExecutor);
      this.databaseHelper = new DatabaseHelper(appContext, database, sink, itemRepository);
      this.launchRepository = new EmptyQueryValidator(appContext, database, sink, itemRepository);
      this.settingsManager = new SettingsManager(appContext, sink);
      this.secondaryRepository = new EmptyQueryValidator(appContext, sink, itemRepository, dataSession);
      this.receiverHandler = new ReceiverHandler(0, appContext, dataSession);
      this.widgetManager = new WidgetManager(widgetHost, appContext, preferenceStore3, iconCache, taskExecutor);
      this.iconProvider = new IconProvider(appContext, widgetHost, searchBarController, preferenceStore3, iconCache, taskExecutor);
      this.shortcutManager = new ShortcutManager(eventFilter, activityHelper, shortcutConfig, appLauncher, searchBarController, taskExecutor, appContext);
      this.appSearchIndex = new AppSearchIndex(appContext, searchProvider, searchConfig, settingsFlow, appLauncher, searchBarController, taskExecutor);
      // Both task queues take the same scheduler and sink. They differ only in the int argument, 1
      // here and 3 for the secondary queue, and in the EventSinkAdapter tag, 0 here and 1 there.
      this.primaryTaskQueue = new TaskQueue(scheduler, appContext, 1, new EventSinkAdapter(sink, 0));
      this.secondaryTaskQueue = new TaskQueue(scheduler, appContext, 3, new EventSinkAdapter(sink, 1));
      // Made once and passed to both constructors below, so SystemStateTracker and BackupManager
      // hold the same StateHolder instance.
      StateHolder stateHolder = new StateHolder(dataSession);
      this.wallpaperController = new WallpaperController(appContext, dataSession);
      this.systemStateTracker = new SystemStateTracker(appContext, dataSession, stateHolder);
      this.backupManager = new BackupManager(dataSession, stateHolder, searchBarController, backupSource);
      this.tertiaryReceiverHandler = new ReceiverHandler(1, scheduler, taskExecutor);
      this.notificationHelper = new WidgetManager(searchBarController, taskExecutor);
      this.homeManager = new HomeManager(appContext, appLauncher, timeSource, actionResolver, eventBus, taskExecutor, layoutConfig, actionHandler, searchProvider);
      this.appContext = new AppContext(appContext, appLauncher, searchBarController, taskExecutor);
      // Every field is already assigned by this point, so no null reaches the list. The order
      // differs from the field order: secondaryStore comes after receiverHandler, and
      // appSearchIndex comes before shortcutManager.
      this.allComponents = CollectionUtils.listOf(new BaseFilter[]{this.primaryStore, this.databaseHelper, this.launchRepository, this.settingsManager, this.secondaryRepository, this.receiverHandler, this.secondaryStore, this.widgetManager, this.iconProvider, this.appSearchIndex, this.shortcutManager, this.primaryTaskQueue, this.secondaryTaskQueue, this.wallpaperController, this.systemStateTracker, this.backupManager, this.tertiaryReceiverHandler, this.notificationHelper, this.homeManager, this.appContext});
   }
}
