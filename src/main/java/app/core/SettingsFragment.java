/*
 * Holds the settings screens' shared state as an EventSink: the injected dependencies, a
 * main-thread coroutine scope, and lists of recorded click events and alarms. Clicks go through
 * onClick to execute, which records them. checkItem sends a clicked item that is a StateChecker to
 * handle, which reports whether it is enabled and not locked.
 */
package app.core;

import android.content.SharedPreferences;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;

/**
 * The settings screens' state, made by the DI container from the app settings, the cache dao, the
 * item repository, a settings snapshot and the shared preferences.
 */
public class SettingsFragment implements EventSink {
    public final Object appSettings;
    public final Object cacheDao;
    public final Object itemRepository;
    public final Object store;
    public final SharedPreferences preferences;
    /**
     * MainScope runs on the main dispatcher; fragmentScope is the same object, so cancelling
     * either cancels both.
     */
    public final CoroutineScope scope = CoroutineScopeKt.MainScope();
    public final CoroutineScope fragmentScope = scope;
    public final ArrayList items = new ArrayList();
    public final HashMap cache = new HashMap();
    public final PendingNotifications pending = new PendingNotifications();
    /** Preference that decides whether leaving a settings page finishes the settings activity. */
    public String exitPreferenceKey;
    /** Handles the clicks of the screen's rows. */
    public EventHandler eventHandler;
    /** The usage-breaker alarms set, one for each leisure app being timed. */
    public final ArrayList alarms = new ArrayList();

    public SettingsFragment(Object appSettings, Object cacheDao, Object itemRepository, Object store,
            SharedPreferences preferences) {
        this.appSettings = appSettings;
        this.cacheDao = cacheDao;
        this.itemRepository = itemRepository;
        this.store = store;
        this.preferences = preferences;
    }

    /** Runs a settings click; force runs it even when the page is leaving. */
    public ExecuteResult execute(ClickEvent event, boolean force) {
        // Every call appends the event to items and reports success with ExecuteResult(true);
        // force is not read.
        items.add(event);
        return new ExecuteResult(true);
    }

    /** Whether a setting of this screen applies now: on and not locked. */
    public Boolean handle(StateChecker checker, Object unused) {
        // Enabled but locked gives false, as does disabled and unlocked.
        return checker.isEnabled() && !checker.isLocked();
    }

    @Override
    public Collection getAlarms() {
        return alarms;
    }

    /** A click on a settings row, run at once. */
    public ExecuteResult onClick(ClickEvent event) {
        // Passes force as false.
        return execute(event, false);
    }

    /** handle for a clicked item: null for an item that is no setting. */
    public Boolean checkItem(ClickEvent item, Object unused) {
        // A click that is no StateChecker yields null instead of false, so callers can tell an
        // unrelated item from a disabled setting.
        return item instanceof StateChecker ? handle((StateChecker) item, unused) : null;
    }
}
