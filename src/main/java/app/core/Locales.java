/*
 * One shared constant holding kotlinx-datetime's English abbreviated weekday names, for date
 * formats to use.
 */
package app.core;

import kotlinx.datetime.format.DayOfWeekNames;

/** kotlinx-datetime's English abbreviated day-of-week names ("Mon" to "Sun"). */
public final class Locales {
    public static final DayOfWeekNames locale = DayOfWeekNames.Companion.getENGLISH_ABBREVIATED();

    private Locales() {
    }
}
