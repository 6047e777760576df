/*
 * Holds kotlinx-datetime's English abbreviated month names in the static field zone.
 */
package app.core;

import kotlinx.datetime.format.MonthNames;

/** kotlinx-datetime's English abbreviated month names ("Jan" to "Dec"). */
public final class TimeZones {
    public static final MonthNames zone = MonthNames.Companion.getENGLISH_ABBREVIATED();

    private TimeZones() {
    }
}
