package app.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import dralalio.launcher.R;

/**
 * The rows of SettingsActivity's screens: the root list with the home widget, weather, battery and
 * notification settings, and the About screen.
 */
public final class SettingsScreens {
    public static final int ROOT = 0;
    public static final int ABOUT = 1;

    private SettingsScreens() {
    }

    public static ScrollView build(ActivityRef activity, NavigatorProvider navigator, int screen) {
        LinearLayout list = new LinearLayout(activity);
        list.setOrientation(LinearLayout.VERTICAL);
        if (screen == ABOUT) {
            AboutScreen about = new AboutScreen(activity, new RateClickListener(activity));
            int[] titles = {R.string.pref_discord, R.string.pref_telegram, R.string.pref_rate};
            for (int i = 0; i < titles.length; i++) {
                AboutItemClickListener listener = new AboutItemClickListener(about, i);
                row(list, titles[i]).setOnClickListener(v -> listener.onItemClick(new AboutItemEvent(v)));
            }
        } else {
            row(list, R.string.pref_about).setOnClickListener(v -> navigator.open(ABOUT));
            ConfigStore store = configStore(activity, navigator);
            row(list, R.string.pref_category_home_widget).setOnClickListener(
                    v -> ((DialogController) store.scope).dispatch(new HomeScreenPrefsAction(true, store)));
            PreferenceItem weather = new PreferenceItem("KEY_WEATHER", activity.getText(R.string.pref_weather));
            row(list, R.string.pref_weather).setOnClickListener(
                    v -> new PreferenceChangeListener(store, 7).invoke(weather, v, null));
            PreferenceItem battery = new PreferenceItem("dralalio.launcher.key.SHOW_BATTERY", activity.getText(R.string.pref_show_battery));
            row(list, R.string.pref_show_battery).setOnClickListener(
                    v -> new PreferenceChangeListener(store, 8).invoke(battery, v, null));
            toggle(list, R.string.pref_batch_silent_notifications, store, "dralalio.launcher.key.BATCH_SILENT_NOTIFICATIONS", 0);
            toggle(list, R.string.pref_exclude_conversations_from_batch, store, "dralalio.launcher.key.EXCLUDE_CONVERSATIONS_FROM_BATCH", 1);
        }
        ScrollView scroll = new ScrollView(activity);
        scroll.addView(list);
        return scroll;
    }

    /** What the home screen settings read and write, taken from the application's graph. */
    static ConfigStore configStore(ActivityRef activity, NavigatorProvider navigator) {
        ConfigStore store = new ConfigStore();
        store.context = activity;
        store.prefs = activity.getSettingsStore();
        PreferenceStore3 licence = (PreferenceStore3) graph(SettingsRepository.class);
        store.settings = licence;
        store.coordinator = new ProStateManager(activity, licence);
        store.proState = store.coordinator;
        store.badgeConfig = graph(BadgeConfig.class);
        store.bus = graph(SettingsFragment.class);
        store.scope = new DialogController(activity);
        store.visibility = TextUtils2.lifecycleScope(activity);
        // A changed setting shows in the settings screen drawn again.
        store.manager = navigator::syncState;
        store.controller = navigator::syncState;
        ToggleOwner weather = new ToggleOwner();
        weather.settings = new PreferenceHolder(activity, store.prefs, null, licence);
        weather.enabledState = licence;
        weather.scope = store.proState;
        weather.dialogs = store.scope;
        store.toggleOwner = weather;
        return store;
    }

    static Object graph(Class<?> type) {
        return ServiceLocator.getInstance().scopeRegistry.rootScope.get(TypeKey.of(type), null, null);
    }

    /** A switch row whose change the listener of that mode stores. */
    private static void toggle(LinearLayout list, int title, ConfigStore store, String key, int mode) {
        CompoundButton row = new androidx.appcompat.widget.SwitchCompat(list.getContext());
        row.setText(title);
        row.setChecked(store.prefs.getBoolean(key, false));
        int pad = (int) (16 * list.getContext().getResources().getDisplayMetrics().density);
        row.setPadding(pad, pad, pad, pad);
        PreferenceItem item = new PreferenceItem(key, row.getText());
        PreferenceChangeListener listener = new PreferenceChangeListener(store, mode);
        row.setOnCheckedChangeListener((button, checked) -> listener.invoke(item, button, checked));
        list.addView(row);
    }

    private static TextView row(LinearLayout list, int title) {
        Context context = list.getContext();
        TextView row = new TextView(context);
        row.setText(title);
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        row.setPadding(pad, pad, pad, pad);
        list.addView(row);
        return row;
    }
}
