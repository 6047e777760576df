/*
 * Builds one launcher object per call, choosing which class to construct from an integer id fixed
 * when the factory is created. Every branch except id 19 treats the first argument as an Injector
 * and asks it for each constructor dependency with TypeKeys.forClass(SomeType.class) and two null
 * extra arguments, then passes the results straight into the constructor. Several branches ask for
 * types that other branches of this same class construct, such as Grid, UiState, AppScope and
 * ColorPalette. Ids 0 to 28 each name one type, and any other id falls through to Desktop.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;

import dralalio.launcher.categorization.CategoryProvider;
import dralalio.launcher.savesystem.Database;

/**
 * One instance handles one id, so registering several types takes several ServiceFactory2 objects
 * that differ only in factoryId. The class keeps no state besides that id and caches nothing.
 */
public final class ServiceFactory2 implements Continuation {
	/**
	 * Selects the switch branch in create for the whole life of the instance. For example, 7
	 * yields a ColorPalette, while 29 or -1 both reach the default branch and yield a Desktop.
	 */
	public final int factoryId;

	/**
	 * The id is stored as given with no range check, so an out-of-range value is only noticed as a
	 * Desktop being built.
	 */
	public ServiceFactory2(final int factoryId) {
		this.factoryId = factoryId;
	}

	/**
	 * Returns a newly constructed object on every call, typed as Object, so the caller must cast
	 * it to the type the id selects. The receiver's get results are cast to each constructor's
	 * parameter type, so a lookup returning a value of another type throws ClassCastException
	 * here, not inside the injector.
	 */
	@Override
	public final Object create(final Object paramObject1, final Object paramObject2) {
		// Branches are keyed purely by number, so reordering or renumbering them changes which
		// type every existing registration produces.
		switch (factoryId) {
			case 0: {
				// The cast throws ClassCastException when the first argument is not an Injector,
				// and every numbered case from here on except 19 repeats it.
				final Injector receiver = (Injector) paramObject1;

				// Java evaluates constructor arguments left to right, so the fifteen lookups run
				// in parameter order, from Context through Scheduler. If a lookup has side
				// effects, swapping two parameters also swaps when those effects happen.
				return new LaunchController((Context) receiver.get(TypeKeys.forClass(Context.class), null, null), (AppSettings) receiver.get(TypeKeys.forClass(AppSettings.class), null, null), (SharedPreferences) receiver.get(TypeKeys.forClass(SharedPreferences.class), null, null), (PreferenceStore3) receiver.get(TypeKeys.forClass(PreferenceStore3.class), null, null), (CacheStore) receiver.get(TypeKeys.forClass(CacheStore.class), null, null), (UsageEventFilter) receiver.get(TypeKeys.forClass(UsageEventFilter.class), null, null), (UsageTimeSource) receiver.get(TypeKeys.forClass(UsageTimeSource.class), null, null), (ListSource) receiver.get(TypeKeys.forClass(ListSource.class), null, null), (Converter) receiver.get(TypeKeys.forClass(Converter.class), null, null), (Dispatcher) receiver.get(TypeKeys.forClass(Dispatcher.class), null, null), (Ranker) receiver.get(TypeKeys.forClass(Ranker.class), null, null), (Loader) receiver.get(TypeKeys.forClass(Loader.class), null, null), (Logger) receiver.get(TypeKeys.forClass(Logger.class), null, null), (DispatcherSet) receiver.get(TypeKeys.forClass(DispatcherSet.class), null, null), (Scheduler) receiver.get(TypeKeys.forClass(Scheduler.class), null, null));
			}
			case 1: {
				final Injector receiver = (Injector) paramObject1;

				// Each of the three icon dependencies is resolved separately, in resolver, source,
				// cache order, before IconProvider is constructed.
				return new IconProvider((IconResolver) receiver.get(TypeKeys.forClass(IconResolver.class), null, null), (IconSource) receiver.get(TypeKeys.forClass(IconSource.class), null, null), (IconCache) receiver.get(TypeKeys.forClass(IconCache.class), null, null));
			}
			case 2: {
				final Injector receiver = (Injector) paramObject1;

				// Grid is one of the types that later branches request from the receiver, for
				// example case 5 and case 13.
				return new Grid((AppSettings) receiver.get(TypeKeys.forClass(AppSettings.class), null, null), (Context) receiver.get(TypeKeys.forClass(Context.class), null, null), (ConfigSnapshot) receiver.get(TypeKeys.forClass(ConfigSnapshot.class), null, null), (ItemRepository) receiver.get(TypeKeys.forClass(ItemRepository.class), null, null), (Sorter) receiver.get(TypeKeys.forClass(Sorter.class), null, null), (Resolver) receiver.get(TypeKeys.forClass(Resolver.class), null, null), (Tracker) receiver.get(TypeKeys.forClass(Tracker.class), null, null), (Analytics) receiver.get(TypeKeys.forClass(Analytics.class), null, null));
			}
			case 3: {
				final Injector receiver = (Injector) paramObject1;

				// This branch resolves only two dependencies, Logger and DispatcherSet, both of
				// which case 0 and case 13 also request.
				return new PageSource((Logger) receiver.get(TypeKeys.forClass(Logger.class), null, null), (DispatcherSet) receiver.get(TypeKeys.forClass(DispatcherSet.class), null, null));
			}
			case 4: {
				final Injector receiver = (Injector) paramObject1;

				// The Database type comes from an import, not from app.core, so its key is built
				// from that imported class.
				return new DatabaseHelper((Context) receiver.get(TypeKeys.forClass(Context.class), null, null), (Database) receiver.get(TypeKeys.forClass(Database.class), null, null), (UsageTimeSource) receiver.get(TypeKeys.forClass(UsageTimeSource.class), null, null));
			}
			case 5: {
				final Injector receiver = (Injector) paramObject1;

				// This branch requests Grid, which case 2 constructs, alongside the shared
				// Database and Dispatcher keys.
				return new FolderManager((UsageTimeSource) receiver.get(TypeKeys.forClass(UsageTimeSource.class), null, null), (Database) receiver.get(TypeKeys.forClass(Database.class), null, null), (Dispatcher) receiver.get(TypeKeys.forClass(Dispatcher.class), null, null), (Context) receiver.get(TypeKeys.forClass(Context.class), null, null), (Logger) receiver.get(TypeKeys.forClass(Logger.class), null, null), (EventSink) receiver.get(TypeKeys.forClass(EventSink.class), null, null), (ItemRepository) receiver.get(TypeKeys.forClass(ItemRepository.class), null, null), (Grid) receiver.get(TypeKeys.forClass(Grid.class), null, null), (Haptics) receiver.get(TypeKeys.forClass(Haptics.class), null, null));
			}
			case 6: {
				final Injector receiver = (Injector) paramObject1;

				// This branch requests LaunchController, the type case 0 constructs, as one of its
				// ten arguments.
				return new SyncManager((SharedPreferences) receiver.get(TypeKeys.forClass(SharedPreferences.class), null, null), (PreferenceStore3) receiver.get(TypeKeys.forClass(PreferenceStore3.class), null, null), (Backup) receiver.get(TypeKeys.forClass(Backup.class), null, null), (Converter) receiver.get(TypeKeys.forClass(Converter.class), null, null), (Importer) receiver.get(TypeKeys.forClass(Importer.class), null, null), (Exporter) receiver.get(TypeKeys.forClass(Exporter.class), null, null), (LaunchController) receiver.get(TypeKeys.forClass(LaunchController.class), null, null), (Scheduler) receiver.get(TypeKeys.forClass(Scheduler.class), null, null), (ThemeProvider) receiver.get(TypeKeys.forClass(ThemeProvider.class), null, null), (Monitor) receiver.get(TypeKeys.forClass(Monitor.class), null, null));
			}
			case 7: {
				final Injector receiver = (Injector) paramObject1;

				// This is the smallest branch, with one lookup, ColorConfigState, feeding a
				// ColorPalette. A factory with id 7 therefore touches the receiver exactly once
				// per call.
				return new ColorPalette((ColorConfigState) receiver.get(TypeKeys.forClass(ColorConfigState.class), null, null));
			}
			case 8: {
				final Injector receiver = (Injector) paramObject1;

				// The ColorPalette passed in here is the type case 7 constructs.
				return new ThemeManager((SharedPreferences) receiver.get(TypeKeys.forClass(SharedPreferences.class), null, null), (AppSettings) receiver.get(TypeKeys.forClass(AppSettings.class), null, null), (ThemeSource) receiver.get(TypeKeys.forClass(ThemeSource.class), null, null), (ThemeProvider) receiver.get(TypeKeys.forClass(ThemeProvider.class), null, null), (ColorPalette) receiver.get(TypeKeys.forClass(ColorPalette.class), null, null));
			}
			case 9: {
				final Injector receiver = (Injector) paramObject1;

				// The cast names app.core.Navigator in full, while the key uses the simple name
				// Navigator. Both resolve to the same class because this file is in app.core and
				// imports no other Navigator.
				return new HomeScreen((EventSink) receiver.get(TypeKeys.forClass(EventSink.class), null, null), (Dispatcher) receiver.get(TypeKeys.forClass(Dispatcher.class), null, null), (app.core.Navigator) receiver.get(TypeKeys.forClass(Navigator.class), null, null), (PreferenceStore3) receiver.get(TypeKeys.forClass(PreferenceStore3.class), null, null), (Notifier) receiver.get(TypeKeys.forClass(Notifier.class), null, null), (Permissions) receiver.get(TypeKeys.forClass(Permissions.class), null, null));
			}
			case 10: {
				final Injector receiver = (Injector) paramObject1;

				// This branch requests ShortcutStore, the type case 17 constructs, and
				// CategoryProvider, which comes from an import.
				return new DrawerController((Context) receiver.get(TypeKeys.forClass(Context.class), null, null), (WidgetHost) receiver.get(TypeKeys.forClass(WidgetHost.class), null, null), (IconResolver) receiver.get(TypeKeys.forClass(IconResolver.class), null, null), (CompletedSurveyStore) receiver.get(TypeKeys.forClass(CompletedSurveyStore.class), null, null), (PreferenceStore3) receiver.get(TypeKeys.forClass(PreferenceStore3.class), null, null), (Gestures) receiver.get(TypeKeys.forClass(Gestures.class), null, null), (LaunchListener) receiver.get(TypeKeys.forClass(LaunchListener.class), null, null), (AppSettings) receiver.get(TypeKeys.forClass(AppSettings.class), null, null), (ShortcutStore) receiver.get(TypeKeys.forClass(ShortcutStore.class), null, null), (CategoryProvider) receiver.get(TypeKeys.forClass(CategoryProvider.class), null, null), (SharedPreferences) receiver.get(TypeKeys.forClass(SharedPreferences.class), null, null), (Tagger) receiver.get(TypeKeys.forClass(Tagger.class), null, null), (Categorizer) receiver.get(TypeKeys.forClass(Categorizer.class), null, null), (ColorConfigState) receiver.get(TypeKeys.forClass(ColorConfigState.class), null, null), (EventSink) receiver.get(TypeKeys.forClass(EventSink.class), null, null));
			}
			case 11: {
				final Injector receiver = (Injector) paramObject1;

				// This branch requests AppCatalog's six dependencies. Case 13 later asks the
				// receiver for AppCatalog itself.
				return new AppCatalog((UsageEventFilter) receiver.get(TypeKeys.forClass(UsageEventFilter.class), null, null), (Config) receiver.get(TypeKeys.forClass(Config.class), null, null), (Dispatcher) receiver.get(TypeKeys.forClass(Dispatcher.class), null, null), (SurveyLauncher) receiver.get(TypeKeys.forClass(SurveyLauncher.class), null, null), (AppSettings) receiver.get(TypeKeys.forClass(AppSettings.class), null, null), (ObserverList) receiver.get(TypeKeys.forClass(ObserverList.class), null, null));
			}
			case 12: {
				final Injector receiver = (Injector) paramObject1;

				// PackageManager is the Android framework type, looked up like any other key
				// rather than obtained from a Context here.
				return new PackageInfoProvider((PackageManager) receiver.get(TypeKeys.forClass(PackageManager.class), null, null));
			}
			case 13: {
				final Injector receiver = (Injector) paramObject1;

				// This branch requests AppCatalog and Grid, the types cases 11 and 2 construct.
				return new Launcher((Context) receiver.get(TypeKeys.forClass(Context.class), null, null), (Config) receiver.get(TypeKeys.forClass(Config.class), null, null), (Logger) receiver.get(TypeKeys.forClass(Logger.class), null, null), (Converter) receiver.get(TypeKeys.forClass(Converter.class), null, null), (AppCatalog) receiver.get(TypeKeys.forClass(AppCatalog.class), null, null), (Grid) receiver.get(TypeKeys.forClass(Grid.class), null, null), (UsageTimeSource) receiver.get(TypeKeys.forClass(UsageTimeSource.class), null, null), (DispatcherSet) receiver.get(TypeKeys.forClass(DispatcherSet.class), null, null), (LaunchListener) receiver.get(TypeKeys.forClass(LaunchListener.class), null, null));
			}
			case 14: {
				final Injector receiver = (Injector) paramObject1;

				// The Locale2, Storage and Session keys appear here first. Storage is requested
				// again, without its result being used, in case 20.
				return new SurveyResponseLoader((Dispatcher) receiver.get(TypeKeys.forClass(Dispatcher.class), null, null), (Locale2) receiver.get(TypeKeys.forClass(Locale2.class), null, null), (Backup) receiver.get(TypeKeys.forClass(Backup.class), null, null), (Context) receiver.get(TypeKeys.forClass(Context.class), null, null), (Storage) receiver.get(TypeKeys.forClass(Storage.class), null, null), (Session) receiver.get(TypeKeys.forClass(Session.class), null, null));
			}
			case 15: {
				final Injector receiver = (Injector) paramObject1;

				// This is the largest lookup set in the switch, with sixteen keys, and it includes
				// SurveyResponseLoader, the type case 14 constructs.
				return new ItemController((CompletedSurveyStore) receiver.get(TypeKeys.forClass(CompletedSurveyStore.class), null, null), (ObserverList) receiver.get(TypeKeys.forClass(ObserverList.class), null, null), (Prompts) receiver.get(TypeKeys.forClass(Prompts.class), null, null), (SurveyLauncher) receiver.get(TypeKeys.forClass(SurveyLauncher.class), null, null), (EventSink) receiver.get(TypeKeys.forClass(EventSink.class), null, null), (AppSettings) receiver.get(TypeKeys.forClass(AppSettings.class), null, null), (SharedPreferences) receiver.get(TypeKeys.forClass(SharedPreferences.class), null, null), (SurveyResponseLoader) receiver.get(TypeKeys.forClass(SurveyResponseLoader.class), null, null), (UsageEventFilter) receiver.get(TypeKeys.forClass(UsageEventFilter.class), null, null), (ItemRepository) receiver.get(TypeKeys.forClass(ItemRepository.class), null, null), (Grid) receiver.get(TypeKeys.forClass(Grid.class), null, null), (UsageTimeSource) receiver.get(TypeKeys.forClass(UsageTimeSource.class), null, null), (Flags) receiver.get(TypeKeys.forClass(Flags.class), null, null), (Dispatcher) receiver.get(TypeKeys.forClass(Dispatcher.class), null, null), (Session) receiver.get(TypeKeys.forClass(Session.class), null, null), (Router) receiver.get(TypeKeys.forClass(Router.class), null, null));
			}
			case 16: {
				final Injector receiver = (Injector) paramObject1;

				// This branch requests DrawerController and ShortcutStore, built by cases 10 and
				// 17, along with eleven shared keys.
				return new LauncherState((ColorConfigState) receiver.get(TypeKeys.forClass(ColorConfigState.class), null, null), (Logger) receiver.get(TypeKeys.forClass(Logger.class), null, null), (Vibrator2) receiver.get(TypeKeys.forClass(Vibrator2.class), null, null), (WidgetHost) receiver.get(TypeKeys.forClass(WidgetHost.class), null, null), (DrawerController) receiver.get(TypeKeys.forClass(DrawerController.class), null, null), (PreferenceStore3) receiver.get(TypeKeys.forClass(PreferenceStore3.class), null, null), (ObserverList) receiver.get(TypeKeys.forClass(ObserverList.class), null, null), (SurveyLauncher) receiver.get(TypeKeys.forClass(SurveyLauncher.class), null, null), (Dispatcher) receiver.get(TypeKeys.forClass(Dispatcher.class), null, null), (SharedPreferences) receiver.get(TypeKeys.forClass(SharedPreferences.class), null, null), (CacheStore) receiver.get(TypeKeys.forClass(CacheStore.class), null, null), (ShortcutStore) receiver.get(TypeKeys.forClass(ShortcutStore.class), null, null), (AppSettings) receiver.get(TypeKeys.forClass(AppSettings.class), null, null));
			}
			case 17: {
				final Injector receiver = (Injector) paramObject1;

				// This branch needs only SharedPreferences, so an id of 17 performs a single
				// lookup.
				return new ShortcutStore((SharedPreferences) receiver.get(TypeKeys.forClass(SharedPreferences.class), null, null));
			}
			case 18: {
				final Injector receiver = (Injector) paramObject1;

				// The only dependency is Dispatcher, the key most branches in this switch also
				// request.
				return new PackageIndex((Dispatcher) receiver.get(TypeKeys.forClass(Dispatcher.class), null, null));
			}
			case 19: {
				// This is the one branch that never casts or reads the first argument, so any
				// value, including null, works for id 19. Each call still creates a new anonymous
				// Defaults instance.
				return new Defaults() { };
			}
			case 20: {
				final Injector receiver = (Injector) paramObject1;

				// These are resolved for their side effects only; Bootstrap takes no arguments.
				receiver.get(TypeKeys.forClass(BootstrapSource.class), null, null);
				receiver.get(TypeKeys.forClass(BootstrapStore.class), null, null);
				receiver.get(TypeKeys.forClass(BootstrapTracker.class), null, null);
				receiver.get(TypeKeys.forClass(Storage.class), null, null);
				receiver.get(TypeKeys.forClass(SharedPreferences.class), null, null);
				// Bootstrap is constructed only after all five lookups have returned, so any
				// failure in one of them prevents the object from being created.
				return new Bootstrap();
			}
			case 21: {
				final Injector receiver = (Injector) paramObject1;

				// This branch requests the UiState dependencies. Case 22 then asks the receiver
				// for UiState itself.
				return new UiState((SharedPreferences) receiver.get(TypeKeys.forClass(SharedPreferences.class), null, null), (PreferenceStore3) receiver.get(TypeKeys.forClass(PreferenceStore3.class), null, null), (EventSink) receiver.get(TypeKeys.forClass(EventSink.class), null, null), (FeatureFlags2) receiver.get(TypeKeys.forClass(FeatureFlags2.class), null, null), (ToggleState) receiver.get(TypeKeys.forClass(ToggleState.class), null, null), (Toaster) receiver.get(TypeKeys.forClass(Toaster.class), null, null), (WindowController) receiver.get(TypeKeys.forClass(WindowController.class), null, null));
			}
			case 22: {
				final Injector receiver = (Injector) paramObject1;

				// The UiState argument is the type case 21 constructs, and Timer is shared with
				// the default branch.
				return new Editor((SharedPreferences) receiver.get(TypeKeys.forClass(SharedPreferences.class), null, null), (Events) receiver.get(TypeKeys.forClass(Events.class), null, null), (Timer) receiver.get(TypeKeys.forClass(Timer.class), null, null), (UiState) receiver.get(TypeKeys.forClass(UiState.class), null, null));
			}
			case 23: {
				final Injector receiver = (Injector) paramObject1;

				// The Context2 key is distinct from the Context key that other branches use, so
				// the two resolve independently.
				return new Folders((Context2) receiver.get(TypeKeys.forClass(Context2.class), null, null), (Sound) receiver.get(TypeKeys.forClass(Sound.class), null, null), (Gesturer) receiver.get(TypeKeys.forClass(Gesturer.class), null, null), (Badge) receiver.get(TypeKeys.forClass(Badge.class), null, null), (Wallpapers) receiver.get(TypeKeys.forClass(Wallpapers.class), null, null), (Sorter) receiver.get(TypeKeys.forClass(Sorter.class), null, null));
			}
			case 24: {
				final Injector receiver = (Injector) paramObject1;

				// TermsAcceptanceManager, built here from SharedPreferences and
				// CompletedSurveyStore, is what case 25 requests.
				return new TermsAcceptanceManager((SharedPreferences) receiver.get(TypeKeys.forClass(SharedPreferences.class), null, null), (CompletedSurveyStore) receiver.get(TypeKeys.forClass(CompletedSurveyStore.class), null, null));
			}
			case 25: {
				final Injector receiver = (Injector) paramObject1;

				// This branch requests TermsAcceptanceManager, the type case 24 constructs, as its
				// third argument.
				return new Search((Dispatcher) receiver.get(TypeKeys.forClass(Dispatcher.class), null, null), (AppSettings) receiver.get(TypeKeys.forClass(AppSettings.class), null, null), (TermsAcceptanceManager) receiver.get(TypeKeys.forClass(TermsAcceptanceManager.class), null, null), (Hints) receiver.get(TypeKeys.forClass(Hints.class), null, null));
			}
			case 26: {
				final Injector receiver = (Injector) paramObject1;

				// AppScope depends only on Dispatcher, and cases 27 and 28 both request it.
				return new AppScope((Dispatcher) receiver.get(TypeKeys.forClass(Dispatcher.class), null, null));
			}
			case 27: {
				final Injector receiver = (Injector) paramObject1;

				// The AppScope argument is the type case 26 constructs.
				return new AccessibilityDisclosureGate((SharedPreferences) receiver.get(TypeKeys.forClass(SharedPreferences.class), null, null), (AppScope) receiver.get(TypeKeys.forClass(AppScope.class), null, null));
			}
			case 28: {
				final Injector receiver = (Injector) paramObject1;

				// This branch requests both AccessibilityDisclosureGate and AppScope, the types
				// cases 27 and 26 construct, before AppSettings.
				return new WidgetController((AccessibilityDisclosureGate) receiver.get(TypeKeys.forClass(AccessibilityDisclosureGate.class), null, null), (AppScope) receiver.get(TypeKeys.forClass(AppScope.class), null, null), (AppSettings) receiver.get(TypeKeys.forClass(AppSettings.class), null, null));
			}
			default: {
				// The default branch catches every id outside 0 to 28, negative ones included, and
				// it still requires an Injector as the first argument.
				final Injector receiver = (Injector) paramObject1;

				// This branch makes nine lookups in parameter order, from Context to AppSettings.
				// It is the result for any unrecognised id, so a mistyped id yields a Desktop
				// rather than an error.
				return new Desktop((Context) receiver.get(TypeKeys.forClass(Context.class), null, null), (SharedPreferences) receiver.get(TypeKeys.forClass(SharedPreferences.class), null, null), (PreferenceStore3) receiver.get(TypeKeys.forClass(PreferenceStore3.class), null, null), (CacheStore) receiver.get(TypeKeys.forClass(CacheStore.class), null, null), (CompletedSurveyStore) receiver.get(TypeKeys.forClass(CompletedSurveyStore.class), null, null), (ConfigStore) receiver.get(TypeKeys.forClass(ConfigStore.class), null, null), (Dispatcher) receiver.get(TypeKeys.forClass(Dispatcher.class), null, null), (Timer) receiver.get(TypeKeys.forClass(Timer.class), null, null), (AppSettings) receiver.get(TypeKeys.forClass(AppSettings.class), null, null));
			}
		}
	}
}
