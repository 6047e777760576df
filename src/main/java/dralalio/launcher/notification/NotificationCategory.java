/*
 * Maps each notification category between three forms: the enum constant, Android's category
 * string and a small integer. The numbers run 0 to 21 in declaration order, so each one equals its
 * constant's ordinal. Callers reach the constants in that order through getEntries.
 */
package dralalio.launcher.notification;

import android.app.Notification;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * A notification's category: Android's category string and the number stored for it in the
 * database. NONE stands for a notification without a category.
 */
public enum NotificationCategory {
    NONE("", 0),
    ALARM(Notification.CATEGORY_ALARM, 1),
    CALL(Notification.CATEGORY_CALL, 2),
    EMAIL(Notification.CATEGORY_EMAIL, 3),
    ERROR(Notification.CATEGORY_ERROR, 4),
    EVENT(Notification.CATEGORY_EVENT, 5),
    MESSAGE(Notification.CATEGORY_MESSAGE, 6),
    NAVIGATION(Notification.CATEGORY_NAVIGATION, 7),
    PROGRESS(Notification.CATEGORY_PROGRESS, 8),
    PROMO(Notification.CATEGORY_PROMO, 9),
    RECOMMENDATION(Notification.CATEGORY_RECOMMENDATION, 10),
    REMINDER(Notification.CATEGORY_REMINDER, 11),
    SERVICE(Notification.CATEGORY_SERVICE, 12),
    SOCIAL(Notification.CATEGORY_SOCIAL, 13),
    STATUS(Notification.CATEGORY_STATUS, 14),
    SYSTEM(Notification.CATEGORY_SYSTEM, 15),
    TRANSPORT(Notification.CATEGORY_TRANSPORT, 16),
    LOCATION_SHARING(Notification.CATEGORY_LOCATION_SHARING, 17),
    STOPWATCH(Notification.CATEGORY_STOPWATCH, 18),
    MISSED_CALL(Notification.CATEGORY_MISSED_CALL, 19),
    WORKOUT(Notification.CATEGORY_WORKOUT, 20),
    VOICEMAIL(Notification.CATEGORY_VOICEMAIL, 21);

    /**
     * values() returns a new array on every call, so the list is built once. It is wrapped as
     * unmodifiable so getEntries can hand the same list to every caller without any of them
     * changing it.
     */
    private static final List<NotificationCategory> ENTRIES = Collections.unmodifiableList(Arrays.asList(values()));

    private final String asString;
    private final int asInt;

    NotificationCategory(String asString, int asInt) {
        this.asString = asString;
        this.asInt = asInt;
    }

    public static List<NotificationCategory> getEntries() {
        return ENTRIES;
    }

    public final String getAsString() {
        return asString;
    }

    /**
     * Saved rows keep this number, so renumbering an existing constant would change what those
     * rows already stored mean.
     */
    public final int getAsInt() {
        return asInt;
    }
}
