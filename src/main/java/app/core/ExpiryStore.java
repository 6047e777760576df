package app.core;

import android.content.Context;
import android.content.SharedPreferences;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;
import java.util.TimeZone;
import java.util.TreeSet;

/**
 * Heartbeats kept per UTC day in shared preferences: the day the last global heartbeat went out,
 * and the days recorded since the last load.
 */
public final class ExpiryStore {
    public static final String GLOBAL = "fire-global";
    public static final String DAYS = "heartbeat-days";
    public final SharedPreferences preferences;

    public ExpiryStore(Context context, String name) {
        preferences = context.getSharedPreferences("FirebaseHeartBeat" + name, Context.MODE_PRIVATE);
    }

    public static String day(long millis) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date(millis));
    }

    /** True once a UTC day: the first call of the day records it as the global heartbeat's. */
    public synchronized boolean isExpired(long now) {
        if (day(now).equals(preferences.getString(GLOBAL, null))) {
            return false;
        }
        preferences.edit().putString(GLOBAL, day(now)).commit();
        return true;
    }

    /** Drops the recorded days that a load has not taken yet. */
    public synchronized void clearExpired() {
        preferences.edit().remove(DAYS).commit();
    }

    public synchronized void record(long now) {
        Set<String> days = new HashSet<>(preferences.getStringSet(DAYS, new HashSet<>()));
        days.add(day(now));
        preferences.edit().putStringSet(DAYS, days).commit();
    }

    /** The recorded days, sorted and joined, which are then dropped. */
    public synchronized String takeAll() {
        String days = String.join(",", new TreeSet<>(preferences.getStringSet(DAYS, new HashSet<>())));
        clearExpired();
        return days;
    }
}
