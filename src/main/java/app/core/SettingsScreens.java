/*
 * Builds SettingsActivity's screens in code, as a vertical LinearLayout inside a ScrollView,
 * choosing rows by screen id: About, phone usage, or the root list. The root list makes a
 * ConfigStore from the root scope's graph, and creates the navigator's SettingsHost or reuses it.
 * Its rows dispatch dialogs through the store's DialogController, guard switches with a check
 * before saving, or navigate to the other screens. graph reads the started ServiceLocator, so the
 * container must be started before any screen is built.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import dralalio.launcher.R;

/**
 * The rows of SettingsActivity's screens: the root list with the home widget, weather, battery and
 * notification settings, and the About screen.
 */
public final class SettingsScreens {
    /**
     * Screen ids for build and navigator.open; any id other than ABOUT and USAGE builds the root
     * list.
     */
    public static final int ROOT = 0;
    public static final int ABOUT = 1;
    public static final int USAGE = 2;

    private SettingsScreens() {
    }

    /**
     * Every call makes fresh views and listeners; only the navigator's host survives between
     * builds.
     */
    public static ScrollView build(ActivityRef activity, NavigatorProvider navigator, int screen) {
        LinearLayout list = new LinearLayout(activity);
        list.setOrientation(LinearLayout.VERTICAL);
        if (screen == ABOUT) {
            AboutScreen about = new AboutScreen(activity, new RateClickListener(activity));
            int[] titles = {R.string.pref_discord, R.string.pref_telegram, R.string.pref_rate};
            // Each row gets its own listener carrying its index, 0 to 2, in the order of titles.
            for (int i = 0; i < titles.length; i++) {
                AboutItemClickListener listener = new AboutItemClickListener(about, i);
                row(list, titles[i]).setOnClickListener(v -> listener.onItemClick(new AboutItemEvent(v)));
            }
            // The feedback mail, which ActionContinuation 7 logs as the contact preference.
            MailHolder mail = new MailHolder(new MailSender("support@app.example"));
            // Runs ActionContinuation mode 7 at once, with an OwnerHolder of the activity and no
            // completion.
            row(list, R.string.pref_contact_via_mail).setOnClickListener(
                    v -> new ActionContinuation(mail, null, 7).invoke(new OwnerHolder(activity, null), v, null));
        } else if (screen == USAGE) {
            // The yearly phone use, from the system's usage statistics.
            // The page is about the phone as a whole: its total row's key.
            PhoneUsageFetcher usage = new PhoneUsageFetcher(new LauncherContext(activity, new UsageStatsEntry("phone", 0)), new FolderManagerProvider(activity), (Haptics) graph(Haptics.class));
            usage.initialize();
            usage.bind(list);
        } else {
            row(list, R.string.pref_about).setOnClickListener(v -> navigator.open(ABOUT));
            // A new ConfigStore each build, so its DialogController and ToggleOwner belong to this
            // screen while the licence and badge objects come from the graph.
            ConfigStore store = configStore(activity, navigator);
            row(list, R.string.pref_category_home_widget).setOnClickListener(
                    v -> ((DialogController) store.scope).dispatch(new HomeScreenPrefsAction(true, store)));
            PreferenceItem weather = new PreferenceItem("KEY_WEATHER", activity.getText(R.string.pref_weather));
            // PreferenceChangeListener modes 7 and 8 serve the weather and battery rows; each item
            // carries the key and title the listener acts on.
            row(list, R.string.pref_weather).setOnClickListener(
                    v -> new PreferenceChangeListener(store, 7).invoke(weather, v, null));
            PreferenceItem battery = new PreferenceItem("dralalio.launcher.key.SHOW_BATTERY", activity.getText(R.string.pref_show_battery));
            row(list, R.string.pref_show_battery).setOnClickListener(
                    v -> new PreferenceChangeListener(store, 8).invoke(battery, v, null));
            // The listener of each mode stores its switch.
            ToggleItem batch = new ToggleItem(activity.getText(R.string.pref_batch_silent_notifications),
                    store.prefs.getBoolean("dralalio.launcher.key.BATCH_SILENT_NOTIFICATIONS", false), new PreferenceChangeListener(store, 0));
            batch.icon = R.drawable.ic_ip_act_widget;
            // Both toggles start from their stored keys, false when never set.
            ToggleItem conversations = new ToggleItem(activity.getText(R.string.pref_exclude_conversations_from_batch),
                    store.prefs.getBoolean("dralalio.launcher.key.EXCLUDE_CONVERSATIONS_FROM_BATCH", false), new PreferenceChangeListener(store, 1));
            // The two toggles share one adapter, bound to the store's visibility scope.
            list.addView(recycler(activity, new RowAdapter(java.util.Arrays.asList(batch, conversations), TaskScopes.of(store.visibility))));
            // The sliders start from the stored scale, 100 when unset.
            list.addView(recycler(activity, new SliderListAdapter(store.prefs, java.util.Arrays.asList(
                    slider(activity, store, "dralalio.launcher.key.ICON_SCALE", R.string.pref_icon_size),
                    slider(activity, store, "dralalio.launcher.key.FONT_SCALE", R.string.pref_font_size)), TaskScopes.of(store.visibility))));
            // The host is made once per navigator and reused by later builds, so its
            // LockScreenState and CacheController outlive a rebuild.
            if (navigator.host == null) navigator.host = settingsHost(activity, store);
            SettingsHost host = navigator.host;
            // The accessibility service may have been turned on since the settings last showed.
            ((LockScreenState) host.lockScreenState).refresh();
            ActionHandler badges = new ActionHandler(host, 3);
            // The dots switch is saved only when matchesState accepts the new value; otherwise
            // checked turns the switch back.
            checked(list, R.string.pref_notification_dots, store, "dralalio.launcher.key.NOTIFICATION_DOTS", badges::matchesState);
            LockScreenSettingsTask lock = new LockScreenSettingsTask(host, 2);
            // The lock switch is saved only when canOpenLockScreenSettings accepts the value.
            checked(list, R.string.pref_double_tap_to_lock, store, "dralalio.launcher.key.DOUBLE_TAP_TO_LOCK", lock::canOpenLockScreenSettings);
            PreferenceItem clear = new PreferenceItem("KEY_CLEAR_CACHE", activity.getText(R.string.pref_clear_cache));
            // Clearing the cache goes to the same LockScreenSettingsTask, with the KEY_CLEAR_CACHE
            // item.
            row(list, R.string.pref_clear_cache).setOnClickListener(v -> lock.performAction(clear));
            // One BackupRestorer per build; its picker registers for a result only when its row is
            // clicked.
            BackupRestorer backup = SettingsBackupKt.settingsBackup(activity);
            // The controller hands the lambda the sheet's DialogBuilder, which backupSheet fills.
            row(list, R.string.pref_backup_and_restore).setOnClickListener(
                    v -> ((DialogController) store.scope).dispatch(sheet -> backupSheet((DialogBuilder) sheet, activity, backup, store)));
            // The integration dialog is built from the preferences as they stand at click time.
            row(list, R.string.pref_sesame_integration).setOnClickListener(v -> sesame(activity, store.prefs));
            // usageBreaker runs on each click, so the sheet lists the apps selected at that
            // moment.
            row(list, R.string.usage_breaker).setOnClickListener(
                    v -> ((DialogController) store.scope).dispatch(new DispatchingAction(18, usageBreaker(activity, store))));
            TextView phoneUse = row(list, R.string.your_phone_use_in_year_x);
            // The title resource takes the current year as its format argument, replacing the text
            // row set.
            phoneUse.setText(activity.getString(R.string.your_phone_use_in_year_x, String.valueOf(YearProvider.currentYear())));
            phoneUse.setOnClickListener(v -> navigator.open(USAGE));
            // Below the rows the notification settings' list needs on screen.
            row(list, R.string.pref_user_themes_title).setOnClickListener(v -> dralalio.launcher.themes.ThemesActivity.Companion.open(v, ThemeCategory.USER));
            // Community themes are dispatched as DispatchingAction 14 around the communityThemes
            // sheet for this activity.
            row(list, R.string.pref_community_themes_title).setOnClickListener(
                    v -> ((DialogController) store.scope).dispatch(new DispatchingAction(14, ThemeDialogsKt.communityThemes(activity))));
        }
        // The finished list scrolls as one piece inside this ScrollView.
        ScrollView scroll = new ScrollView(activity);
        scroll.addView(list);
        return scroll;
    }

    /** The usage-breaker sheet: its switch, and the leisure apps (by label) its row opens the picker of. */
    static UsageBreakerSettings usageBreaker(ActivityRef activity, ConfigStore store) {
        // A preference view over the switch, false when unset; the picker lambda reads it at click
        // time.
        BooleanPreference<Boolean> enabled = PreferenceDelegates.booleanPreference(store.prefs, "dralalio.launcher.key.ENABLE_USAGE_BREAKER", false);
        java.util.List<ValueHolder> apps = new java.util.ArrayList<>();
        PackageInfoProvider packages = new PackageInfoProvider(activity.getPackageManager());
        // Walks the selected packages; there are none when the set was never saved.
        for (String packageName : store.prefs.getStringSet(WallpaperController.selectionKey(1), java.util.Collections.emptySet())) {
            CharSequence label = packages.labelOf(packageName);
            // An app removed since it was picked is left out.
            if (label != null) {
                // Ids count only the apps kept: with three packages and the second uninstalled,
                // the ids are 0 and 1.
                apps.add(new ValueHolder(apps.size(), kotlin.LazyKt.lazyOf(label.toString())));
            }
        }
        // The lambda opens the app picker, passing the switch's current value as BREAKER_ENABLED.
        return new UsageBreakerSettings((SettingsSource) store.settings, apps, null, enabled, () -> {
            activity.startActivity(new android.content.Intent(activity, dralalio.launcher.settings.AppSelectionActivity.class)
                    .putExtra(dralalio.launcher.settings.AppSelectionActivity.BREAKER_ENABLED, enabled.get()));
            return kotlin.Unit.INSTANCE;
        });
    }

    /**
     * The backup sheet: make a backup and share it (ActionContinuation 6, the reference to the sheet cleared), restore
     * a picked file (5), and what a backup leaves out (DialogStepTask 22).
     */
    static Object backupSheet(DialogBuilder sheet, ActivityRef activity, BackupRestorer backup, ConfigStore store) {
        sheet.setTitle(activity.getText(R.string.pref_backup_and_restore), null);
        sheet.tag = "BACKUP";
        // Creating a backup passes the dialog wrapped in a ReferenceHolder inside an OwnerHolder
        // with the activity, whereas restoring passes the dialog itself.
        DialogBuilders.addActionItem(sheet, new Object(), activity.getText(R.string.pref_create_backup), null, sheet.icon(R.drawable.ic_ip_act_download),
                (dialog, view, completion) -> new ActionContinuation(backup, null, 6).invoke(new OwnerHolder(activity, new ReferenceHolder(dialog)), view, null), 4);
        DialogBuilders.addActionItem(sheet, new Object(), activity.getText(R.string.pref_restore_backup), null, sheet.icon(R.drawable.ic_ip_act_share),
                (dialog, view, completion) -> new ActionContinuation(backup, null, 5).invoke(dialog, view, null), 4);
        // The info item dispatches DialogStepTask 22 through the store's controller instead of
        // acting on the sheet.
        DialogBuilders.addActionItem(sheet, new Object(), activity.getText(R.string.backup_create_and_restore_dialog_item_not_included_title), null,
                sheet.icon(R.drawable.ic_ip_act_info), (dialog, view, completion) -> ((DialogController) store.scope).dispatch(new DialogStepTask(22)), 4);
        // Returns Unit, as the dispatch lambda's result.
        return kotlin.Unit.INSTANCE;
    }

    /** What the home screen settings read and write, taken from the application's graph. */
    static ConfigStore configStore(ActivityRef activity, NavigatorProvider navigator) {
        ConfigStore store = new ConfigStore();
        store.context = activity;
        store.prefs = activity.getSettingsStore();
        // The graph's SettingsRepository serves as the store's settings, as the input of
        // ProStateManager and as the weather toggle's enabled state.
        PreferenceStore3 licence = (PreferenceStore3) graph(SettingsRepository.class);
        store.settings = licence;
        store.coordinator = new ProStateManager(activity, licence);
        store.proState = store.coordinator;
        store.badgeConfig = graph(BadgeConfig.class);
        // The graph's SettingsFragment, later copied to the host's fragment.
        store.bus = graph(SettingsFragment.class);
        // A new DialogController for this activity; the rows dispatch their dialogs through it.
        store.scope = new DialogController(activity);
        store.visibility = TextUtils2.lifecycleScope(activity);
        // A changed setting shows in the settings screen drawn again.
        store.manager = navigator::syncState;
        store.controller = navigator::syncState;
        // The weather toggle's owner draws its holder, licence state, pro state and dialogs from
        // this store.
        ToggleOwner weather = new ToggleOwner();
        weather.settings = new PreferenceHolder(activity, store.prefs, null, licence);
        weather.enabledState = licence;
        weather.scope = store.proState;
        weather.dialogs = store.scope;
        store.toggleOwner = weather;
        return store;
    }

    /** What the settings rows' checks and actions work on; kept while the settings are open. */
    static SettingsHost settingsHost(ActivityRef activity, ConfigStore store) {
        SettingsHost host = new SettingsHost();
        host.preferences = store.prefs;
        // The access settings open from this screen, on top of it.
        BadgeConfig badges = (BadgeConfig) store.badgeConfig;
        // A new BadgeConfig for this activity, copying the graph instance's target and media flag;
        // it serves as both badgeConfig and errorReporter.
        host.errorReporter = new BadgeConfig(activity, badges.target, badges.mediaSupported);
        host.badgeConfig = host.errorReporter;
        host.fragment = store.bus;
        // Only the preferences of the cache and the lock screen state are read here.
        host.cache = new CacheController(null, null, store.prefs, null, null, null);
        host.sessionDao = host.cache;
        host.reloader = store;
        host.store = store;
        host.toggle = (ToggleOwner) store.toggleOwner;
        // LockScreenState gets the activity, prefs and the licence, with its last two arguments
        // null.
        host.lockScreenState = new LockScreenState(activity, store.prefs, (PreferenceStore3) store.settings, null, null);
        host.repository = store.settings;
        host.dispatcher = store.scope;
        host.scope = store.visibility;
        host.mainScope = store.visibility;
        // Sets store.dispatcher as a side effect; configStore leaves it unset.
        store.dispatcher = new HandlerDispatcher();
        return host;
    }

    /** A switch row whose new value the check accepts or turns back. */
    private static void checked(LinearLayout list, int title, ConfigStore store, String key,
            java.util.function.BiPredicate<PreferenceItem, Boolean> check) {
        CompoundButton row = new androidx.appcompat.widget.SwitchCompat(list.getContext());
        row.setText(title);
        // Starts from the stored value, false when unset.
        row.setChecked(store.prefs.getBoolean(key, false));
        // 16 dp turned into pixels and truncated: at density 2.0 that is 32 px, at 1.5 it is 24.
        int pad = (int) (16 * list.getContext().getResources().getDisplayMetrics().density);
        row.setPadding(pad, pad, pad, pad);
        PreferenceItem item = new PreferenceItem(key, row.getText());
        // Turning the switch back calls this listener again with the earlier value, which is
        // checked in turn.
        row.setOnCheckedChangeListener((button, value) -> {
            if (check.test(item, value)) {
                SignInUtils.putBooleanPref(store.prefs, key, value);
            } else {
                button.setChecked(!value);
            }
        });
        list.addView(row);
    }

    /** The Sesame integration dialog as the integration, the accessibility service and the search gesture stand. */
    static DialogHolder sesame(ActivityRef activity, SharedPreferences prefs) {
        // Reads the accessibility service and both preferences at call time; the prompt holds the
        // activity only through a WeakReference.
        return new DialogController(activity).show(null, new SesameIntegrationPrompt(new DesktopContextMenu(activity, prefs),
                LauncherAccessibilityService.isOn(activity), prefs.getBoolean(DesktopContextMenu.KEY_ENABLED, false),
                prefs.getBoolean("dralalio.launcher.key.SESAME_SEARCH_GESTURE", false), new java.lang.ref.WeakReference<>(activity)));
    }

    private static RecyclerView recycler(Context context, RecyclerView.Adapter<?> adapter) {
        RecyclerView view = new RecyclerView(context);
        view.setLayoutManager(new LinearLayoutManager(context));
        // Nested scrolling off lets the enclosing ScrollView scroll these rows with the rest.
        view.setNestedScrollingEnabled(false);
        view.setAdapter(adapter);
        return view;
    }

    /** A scale slider row for a percent preference (70 to 150, 100 when not set). */
    private static ScaleSliderItem slider(Context context, ConfigStore store, String key, int title) {
        return new ScaleSliderItem(key, context.getText(title), store.prefs.getInt(key, 100));
    }

    /**
     * Resolves a type from the root scope, with both extra arguments null; it throws
     * IllegalStateException if the container has not started.
     */
    static Object graph(Class<?> type) {
        return ServiceLocator.getInstance().scopeRegistry.rootScope.get(TypeKey.of(type), null, null);
    }

    private static TextView row(LinearLayout list, int title) {
        Context context = list.getContext();
        TextView row = new TextView(context);
        row.setText(title);
        // The same 16 dp padding as the switch rows; the row is returned so callers can attach a
        // listener or change its text.
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        row.setPadding(pad, pad, pad, pad);
        list.addView(row);
        return row;
    }
}
