/*
 * Builds the launcher's home screen in onCreate: the app list with its letter scrollbar, the clock
 * and the widgets the backup database records. A coroutine in scope copies each value of
 * appItems.shown into homeList and rebuilds the scrollbar's sections from it. onStart and onStop
 * pair the minute tick receiver and the widget host's listening, and onStart also resyncs the
 * apps; onDestroy undoes the locale receiver, the preference listener and scope. Adding a widget
 * spans onResume, the system picker and onActivityResult, with pendingWidgetId carrying the id
 * from one step to the next.
 */
package dralalio.launcher.ui;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.provider.AlarmClock;
import android.provider.CalendarContract;
import android.text.format.DateFormat;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.preference.PreferenceManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import app.core.AppItems;
import app.core.BadgeConfig;
import app.core.ConfigStore;
import app.core.DialogController;
import app.core.HomeScreenPrefsAction;
import app.core.PreferenceStore3;
import app.core.ProStateManager;
import app.core.SettingsRepository;
import app.core.AttrResolver;
import app.core.FirstStartFragment;
import app.core.FragmentRegistry;
import app.core.AppsChangedOwner;
import app.core.BaseActivity;
import app.core.BroadcastHost;
import app.core.SystemStateObserver;
import app.core.HomeComponent;
import app.core.HomeListAdapter;
import app.core.LauncherAppWidgetHost;
import app.core.LauncherMenu;
import app.core.ListHost;
import app.core.RecyclerFadeListener;
import app.core.RecyclerHost;
import app.core.AppEntry;
import app.core.ContentInsets;
import app.core.FontFace;
import app.core.GestureSettingsImpl;
import app.core.LayoutConfig;
import app.core.ListMode;
import app.core.LockScreenState;
import app.core.ScrollModelImpl;
import app.core.ScrollbarListenerImpl;
import app.core.Section;
import app.core.SectionCallbacks;
import app.core.SectionItem;
import app.core.SectionScrollController;
import app.core.SectionSelector;
import app.core.SelectionState;
import app.core.Typography;
import app.core.ServiceLocator;
import app.core.RefCounter;
import app.core.AppScope;
import app.core.HomeUiController;
import app.core.IndexFunction;
import app.core.IntentLauncher;
import app.core.ValueUtils;
import app.core.WidgetInfo;
import app.core.ObservableLifecycle;

import dralalio.launcher.R;
import dralalio.launcher.ataglance.clock.MinimalistTextClockView;
import dralalio.launcher.ataglance.clock.TextSegment;
import dralalio.launcher.backup.widgets.WidgetBackupOwner;
import dralalio.launcher.scrollbar.ScrollbarHandle;
import dralalio.launcher.scrollbar.ScrollbarView;
import dralalio.launcher.text.TextSettings;
import dralalio.launcher.savesystem.Database;

import java.text.Normalizer;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.CompletableDeferredKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;

/**
 * The home screen: the MAIN and HOME activity of the manifest.
 */
public final class HomeActivity extends BaseActivity implements ListHost {
    public static final Companion Companion = new Companion();
    /** Set on the home intent when the home widget settings ask for a widget to be picked. */
    public static final String EXTRA_PICK_WIDGET = "dralalio.launcher.PICK_WIDGET";
    /**
     * The two request codes let onActivityResult tell a pick result from a configure result; both
     * steps work on the same pendingWidgetId.
     */
    private static final int REQUEST_PICK_WIDGET = 4354;
    private static final int REQUEST_CONFIGURE_WIDGET = 4355;

    /** The root view of the screen. */
    public FrameLayout rootCoordinator;
    /** The screen's floating action button; null while the screen has none. */
    public FloatingActionButton fab;
    /** Set by an action that needs the home screen refreshed. */
    public boolean pendingRefresh;
    /** The fragments shown over the home screen (the first-start page). */
    public final FragmentRegistry fragmentRegistry = new FragmentRegistry();
    /** True while the first-start fragment is on screen. */
    public boolean isFirstStartShown;
    /** Listeners of the screen's lifecycle steps (FragmentStateSync joins it). */
    public final ObservableLifecycle lifecycle = new ObservableLifecycle();
    /**
     * This class only hands it out, through getUiController.
     */
    private final HomeUiController uiController = new HomeUiController();
    /** The screen's first task; HomeActivityTask's stage 0 waits for whoever completes it. */
    public final CompletableDeferred<Unit> primaryTask = CompletableDeferredKt.CompletableDeferred((Job) null);
    /** Where HomeActivityTask collects the package updates, off the main thread. */
    public final CoroutineDispatcher backgroundDispatcher = Dispatchers.getIO();
    /**
     * Only handed out, by appComponent; one instance for the screen's life.
     */
    private final HomeComponent component = new HomeComponent();
    /** The screen's coroutines: the app sync and the home list's updates; cancelled with the screen. */
    public final CoroutineScope scope = CoroutineScopeKt.MainScope();
    /** The home widgets' host; it listens for widget updates while the screen is started. */
    public LauncherAppWidgetHost widgetHost;
    /** Backs up the home widgets and binds them again on restore. */
    public WidgetBackupOwner widgetBackup;
    /** The placed widgets (the Widget table's), under the clock. */
    public LinearLayout homeWidgets;
    /** The widget id being picked or configured for the home screen, else -1. */
    private int pendingWidgetId = -1;
    /**
     * Made in onCreate for ACTION_LOCALE_CHANGED; onDestroy unregisters its receiver.
     */
    public BroadcastHost broadcasts;
    /** Refreshes the labels and the clock's words when the locales change. */
    public SystemStateObserver systemState;
    /**
     * Its shown flow is what onCreate's collector copies into homeList.
     */
    public AppItems appItems;
    /**
     * Synced on every onStart and each time the system state lock fires, each time in a new
     * coroutine of scope.
     */
    public AppsChangedOwner appsChanged;
    public HomeListAdapter homeList;
    /** The home list's RecyclerView, as the search and the scroll controller reach it. */
    public RecyclerHost recyclerHost;
    /** The home list's section scrollbar; a quick double tap on it locks the screen when the settings say so. */
    public SectionScrollController scrollbar;
    /**
     * Shared with the scrollbar's callbacks in onCreate; its tapToLock is reread on every onStart,
     * so a changed setting applies from the next start.
     */
    public LockScreenState scrollLock;
    public MinimalistTextClockView clock;
    /** The global settings sheet's home rows, applied when the sheet turns one while the screen shows. */
    private final SharedPreferences.OnSharedPreferenceChangeListener globalSettings = (prefs, key) -> applyGlobalSettings();
    /**
     * Registered only between onStart and onStop; ACTION_TIME_TICK comes once a minute, so the
     * clock is redrawn only while the screen is started.
     */
    private final BroadcastReceiver timeTick = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            showTime();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home_activity);
        this.rootCoordinator = findViewById(R.id.root_coordinator);
        // Until the onboarding is completed, the first start shows its page over the home screen.
        if (savedInstanceState == null && !PreferenceManager.getDefaultSharedPreferences(this)
                .getBoolean("dralalio.launcher.key.ONBOARDING_COMPLETED", false)) {
            // Only on a fresh create: after recreation savedInstanceState is non-null and the
            // fragment manager restores the fragment itself, so adding it again would put a second
            // copy on top.
            getSupportFragmentManager().beginTransaction().add(R.id.root_coordinator, new FirstStartFragment()).commit();
        }
        // appItems comes first because appsChanged and homeList are both built on it.
        this.appItems = new AppItems(this);
        this.appsChanged = new AppsChangedOwner(this, PreferenceManager.getDefaultSharedPreferences(this), appItems);
        this.homeList = new HomeListAdapter(this, appItems);
        RecyclerView list = findViewById(R.id.home_list);
        // The layout manager's touchLocked flag can turn off touch scrolling of the list.
        list.setLayoutManager(new HomeListLayoutManager(this));
        list.setAdapter(homeList);
        this.recyclerHost = new RecyclerHost(list);
        Animation fadeIn = AnimationUtils.loadAnimation(this, android.R.anim.fade_in);
        fadeIn.setAnimationListener(new RecyclerFadeListener(list, recyclerHost));
        // The list fades in once on create; RecyclerFadeListener receives the list and its host
        // for the animation's events.
        list.startAnimation(fadeIn);
        ScrollbarView scrollbarView = findViewById(R.id.home_scrollbar);
        this.scrollLock = new LockScreenState(this, PreferenceManager.getDefaultSharedPreferences(this), null, null, null);
        // The scrollbar moves the list through recyclerHost, draws its letters in the default
        // typeface at 14 sp (scaledDensity times 14, so 42 px at a scale of 3.0), and is given
        // callbacks that report the HOME list mode and share scrollLock and scope.
        this.scrollbar = new SectionScrollController(scrollbarView, new ScrollbarHandle(this, null), recyclerHost,
                new SectionSelector(new SelectionState((start, count) -> { }, Collections::emptyList), null),
                new ScrollModelImpl(new LayoutConfig(0), new ContentInsets(0, 0)), new ScrollbarListenerImpl(), new GestureSettingsImpl(),
                new TextSettings(new Typography(new FontFace(Typeface.DEFAULT, getResources().getDisplayMetrics().scaledDensity * 14))),
                new SectionCallbacks(scrollLock, () -> ListMode.HOME, scope));
        // The link goes both ways: the controller got the view above, and the view gets its
        // controller here.
        scrollbarView.controller = scrollbar;
        // Applied once now, because the listener registered next only fires on later changes.
        applyGlobalSettings();
        PreferenceManager.getDefaultSharedPreferences(this).registerOnSharedPreferenceChangeListener(globalSettings);
        // Runs for the screen's life: each value of appItems.shown replaces the adapter's rows,
        // then the sections are rebuilt and the scrollbar laid out again, so its letters follow
        // the rows; cancelling scope in onDestroy ends it.
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (s, c) -> appItems.shown.collect((shown, c2) -> {
                    homeList.setShown((List) shown);
                    // Sections are computed from homeList.shown, not from the emitted value, and
                    // their indices are positions in that list.
                    scrollbar.sections = sections(homeList.shown);
                    scrollbar.refreshLayout();
                    return Unit.INSTANCE;
                }, c));
        this.clock = findViewById(R.id.at_a_glance_clock);
        clock.setOnClockClickListener(v -> startActivity(new Intent(AlarmClock.ACTION_SHOW_ALARMS)));
        // A tap on the clock opens the alarms, a tap beside it the calendar, through the calendar
        // URI with the path time appended and no timestamp.
        clock.setOnOutsideClockClickListener(v -> startActivity(new Intent(Intent.ACTION_VIEW, CalendarContract.CONTENT_URI.buildUpon().appendPath("time").build())));
        // The app's scope: the screen's is cancelled on destroy before a stop in the same change runs its task.
        this.widgetHost = new LauncherAppWidgetHost(this, new RefCounter(),
                ((AppScope) ServiceLocator.getInstance().scopeRegistry.rootScope.get(AppScope.class)).scope::getCoroutineContext);
        // Uses the root scope's Database, the one the placed widgets are read from below.
        this.widgetBackup = new WidgetBackupOwner(this, (Database) ServiceLocator.getInstance().scopeRegistry.rootScope.get(Database.class), widgetHost);
        this.homeWidgets = findViewById(R.id.home_widgets);
        // Each widget id in the database is shown again on every create; an id whose provider is
        // gone is skipped by showWidget and stays in the table.
        for (WidgetInfo placed : (WidgetInfo[]) ValueUtils.resolve(widgetBackup.database.getStatDao().value, true, false, new IndexFunction(21))) {
            showWidget(placed.widgetId);
        }
        this.broadcasts = new BroadcastHost(this, Intent.ACTION_LOCALE_CHANGED);
        this.systemState = new SystemStateObserver(getApplicationContext(), PreferenceManager.getDefaultSharedPreferences(this),
                scope::getCoroutineContext, broadcasts);
        // On each firing the clock is redrawn at once and an app sync is launched in scope without
        // waiting for it.
        systemState.stateLock.register((Runnable) () -> {
            showTime();
            BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> appsChanged.sync((kotlin.coroutines.Continuation) c));
        });
        // Also stores the first key, and catches a change made while the launcher was not running.
        systemState.refreshSystemState();
        LauncherMenu.attach(this);
        // A long press on the home screen outside its widget opens the home options sheet: edit favorites, the
        // settings and, without Pro, the Pro offer.
        rootCoordinator.setOnLongClickListener(v -> {
            // Each long press builds a new ConfigStore, so the sheet reads the settings as they
            // are at that moment.
            new DialogController(this).dispatch(new HomeScreenPrefsAction(false, optionsStore()));
            // Returning true consumes the long press, so no click follows it.
            return true;
        });
    }

    /** What the home options sheet reads: the settings, the licence and the media support, from the graph. */
    private ConfigStore optionsStore() {
        // Every field is set before return; proState casts settings to PreferenceStore3, so the
        // root scope's SettingsRepository must also be one or the cast throws ClassCastException.
        ConfigStore store = new ConfigStore();
        store.context = this;
        store.prefs = PreferenceManager.getDefaultSharedPreferences(this);
        store.settings = ServiceLocator.getInstance().scopeRegistry.rootScope.get(SettingsRepository.class);
        store.proState = new ProStateManager(this, (PreferenceStore3) store.settings);
        store.badgeConfig = ServiceLocator.getInstance().scopeRegistry.rootScope.get(BadgeConfig.class);
        return store;
    }

    /**
     * The scrollbar's sections: a new one where the first letter of the rows' labels changes, taken without its
     * accent (the list sorts an accented letter with its letter) and whole where it is two chars (an emoji).
     */
    public static List<SectionItem> sections(List<AppEntry> shown) {
        // Labels Ábc, apple, Bee, in that order, give A at 0 and B at 2: NFD splits Á into A and a
        // combining accent, and only the first code point is kept and uppercased. Only
        // neighbouring equal letters merge, so unsorted labels A, B, A give three sections; an
        // empty label goes under #, and an empty list gives no sections.
        List<SectionItem> sections = new ArrayList<>();
        String last = null;
        for (int i = 0; i < shown.size(); i++) {
            String base = Normalizer.normalize(shown.get(i).label, Normalizer.Form.NFD);
            String label = base.isEmpty() ? "#" : base.substring(0, Character.charCount(base.codePointAt(0))).toUpperCase(Locale.ROOT);
            if (!label.equals(last)) {
                sections.add(new SectionItem(i, new Section(label)));
            }
            last = label;
        }
        return sections;
    }

    @Override
    protected void onStart() {
        super.onStart();
        scrollLock.tapToLock = PreferenceManager.getDefaultSharedPreferences(this).getBoolean("dralalio.launcher.key.DOUBLE_TAP_TO_LOCK", false);
        showTime();
        // Paired with unregisterReceiver in onStop; showTime just before makes the clock right at
        // once, as the first tick can be up to a minute away.
        registerReceiver(timeTick, new IntentFilter(Intent.ACTION_TIME_TICK));
        // Paired with stopListening in onStop, so widget updates are only drawn while the screen
        // is started.
        widgetHost.startListening();
        // The apps may have changed while the screen was away.
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> appsChanged.sync((kotlin.coroutines.Continuation) c));
    }

    @Override
    protected void onStop() {
        // Released in onStop before super, the reverse of onStart, which registers after super.
        unregisterReceiver(timeTick);
        widgetHost.stopListening();
        super.onStop();
    }

    /** Shows the home screen, which asks the system's widget picker for a widget (for the home widget settings). */
    public static void pickWidget(Context context) {
        // Brings up this package's home activity with EXTRA_PICK_WIDGET set; the picker only opens
        // in onResume, and only when ConfigStore.busy is true there.
        IntentLauncher.launch(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)
                .setPackage(context.getPackageName()).putExtra(EXTRA_PICK_WIDGET, true), context, null);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps the newest intent, so onResume's getIntent sees the EXTRA_PICK_WIDGET of
        // a home intent sent to the running screen.
        setIntent(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The home widget settings sent the user here (ConfigStore.busy); a widget they asked for is picked for a
        // new id of this screen's host, which the picker binds.
        if (ConfigStore.busy) {
            // Cleared on the first resume after it was set, whether or not this intent asks for a
            // pick.
            ConfigStore.setBusy(false);
            if (getIntent().getBooleanExtra(EXTRA_PICK_WIDGET, false)) {
                // Removed so that a later resume with the same intent does not open the picker
                // again.
                getIntent().removeExtra(EXTRA_PICK_WIDGET);
                // A new id of this screen's host, kept in pendingWidgetId until onActivityResult
                // places or deletes it.
                pendingWidgetId = widgetHost.allocateAppWidgetId();
                startActivityForResult(new Intent(AppWidgetManager.ACTION_APPWIDGET_PICK)
                        .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, pendingWidgetId), REQUEST_PICK_WIDGET);
            }
        }
    }

    /** A picked widget is configured first where its app asks for it, then placed; a cancelled one is given back. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // && binds tighter than ||, so this skips any other request code and any result with no
        // pending id.
        if (requestCode != REQUEST_PICK_WIDGET && requestCode != REQUEST_CONFIGURE_WIDGET || pendingWidgetId == -1) {
            return;
        }
        int id = pendingWidgetId;
        // Looked up again by id: null means no provider is bound to it.
        AppWidgetProviderInfo info = AppWidgetManager.getInstance(this).getAppWidgetInfo(id);
        // A cancelled pick or configuration, or an id with no provider, gives the id back to the
        // host and clears pendingWidgetId.
        if (resultCode != RESULT_OK || info == null) {
            pendingWidgetId = -1;
            widgetHost.deleteAppWidgetId(id);
        } else if (requestCode == REQUEST_PICK_WIDGET && info.configure != null) {
            startActivityForResult(new Intent(AppWidgetManager.ACTION_APPWIDGET_CONFIGURE).setComponent(info.configure)
                    .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id), REQUEST_CONFIGURE_WIDGET);
        } else {
            // Cleared first, so a later result for the same request codes is ignored.
            pendingWidgetId = -1;
            String label = String.valueOf(info.label);
            // Height is stored in dp: minHeight in px over density, rounded, so 300 px at density
            // 2.0 stores 150; width is fixed at 100, user, alignment and flags at 0, and
            // normalized_label is the label lowercased in Locale.ROOT.
            widgetBackup.database.getOpenHelper().getWritableDatabase().execSQL("INSERT INTO Widget (package_name, class_name, user, time_stamp,"
                    + " widget_id, width, height, alignment, label, normalized_label, flags) VALUES (?, ?, 0, ?, ?, 100, ?, 0, ?, ?, 0)",
                    new Object[] {info.provider.getPackageName(), info.provider.getClassName(), System.currentTimeMillis(), id,
                            Math.round(info.minHeight / getResources().getDisplayMetrics().density), label, label.toLowerCase(Locale.ROOT)});
            // Shown at once, so the new widget appears without waiting for the next create.
            showWidget(id);
        }
    }

    /** Adds a bound widget's view from the host, at its least height; a widget whose app is gone shows nothing. */
    private void showWidget(int widgetId) {
        AppWidgetProviderInfo info = AppWidgetManager.getInstance(this).getAppWidgetInfo(widgetId);
        if (info != null) {
            // Width fills the row; the height is minHeight in px, while the table stores it in dp.
            homeWidgets.addView(widgetHost.createView(this, widgetId, info), LinearLayout.LayoutParams.MATCH_PARENT, info.minHeight);
        }
    }

    @Override
    protected void onDestroy() {
        // Undoes onCreate's registrations; cancelling scope also ends the shown collector and any
        // app sync still running.
        unregisterReceiver(broadcasts.receiver);
        PreferenceManager.getDefaultSharedPreferences(this).unregisterOnSharedPreferenceChangeListener(globalSettings);
        CoroutineScopeKt.cancel(scope, null);
        super.onDestroy();
    }

    /**
     * The home screen is drawn over the wallpaper with light system-bar icons; the first-start page
     * is drawn on the theme's background, which is light by day and wants dark icons.
     */
    public void updateSystemBars() {
        WindowInsetsControllerCompat bars = WindowCompat.getInsetsController(getWindow(), getWindow().getDecorView());
        // Status and navigation bars always get the same appearance; a true value means dark
        // icons.
        boolean lightBars = isFirstStartShown && !AttrResolver.isNightMode(this);
        bars.setAppearanceLightStatusBars(lightBars);
        bars.setAppearanceLightNavigationBars(lightBars);
    }

    /** The global settings sheet's "Hide scrollbar" and "Hide status bar", under the keys it writes. */
    private void applyGlobalSettings() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        // GONE, not INVISIBLE, so the hidden scrollbar takes no space.
        findViewById(R.id.home_scrollbar).setVisibility(prefs.getBoolean("hide_scrollbar", false) ? View.GONE : View.VISIBLE);
        WindowInsetsControllerCompat bars = WindowCompat.getInsetsController(getWindow(), getWindow().getDecorView());
        // Checked on every call, so turning the setting off shows the status bar again.
        if (prefs.getBoolean("hide_status_bar", false)) {
            bars.hide(WindowInsetsCompat.Type.statusBars());
        } else {
            bars.show(WindowInsetsCompat.Type.statusBars());
        }
    }

    /** The clock shows the time large, with the weekday and the date in the gap of its digits. */
    public void showTime() {
        showTime(this, clock);
    }

    /** The at-a-glance styles screen draws its clocks the same way. */
    public static void showTime(Context context, MinimalistTextClockView clock) {
        Date now = new Date();
        // The time follows the device's 12 or 24 hour setting; the weekday is the full name (EEEE)
        // in the default locale, and the date uses the medium date format, after the weekday.
        clock.setBackgroundText(DateFormat.getTimeFormat(context).format(now));
        clock.setInnerTextSegments(Arrays.asList(
                new TextSegment(new SimpleDateFormat("EEEE", Locale.getDefault()).format(now)),
                new TextSegment(DateFormat.getMediumDateFormat(context).format(now))));
    }

    public HomeUiController getUiController() {
        return uiController;
    }

    public HomeComponent appComponent() {
        return component;
    }

    public static final class Companion {
    }
}
