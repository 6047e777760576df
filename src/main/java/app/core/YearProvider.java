/*
 * Returns the current year from a new Calendar in the default time zone.
 */
package app.core;

import java.util.Calendar;

public final class YearProvider {
    private YearProvider() {
    }

    public static int currentYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }
}
