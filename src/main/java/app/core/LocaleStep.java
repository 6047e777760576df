/*
 * A format-builder step that adds a day-of-week field with the given names to a kotlinx-datetime
 * date format. The builder passed in must be a DateTimeFormatBuilder.WithDate or the cast throws.
 * The step returns Unit, as a Kotlin lambda would.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.datetime.format.DateTimeFormatBuilder;
import kotlinx.datetime.format.DayOfWeekNames;

/** kotlinx-datetime's day-of-week directive with the given names. */
public final class LocaleStep implements Function1<Object, Object> {
    public final DayOfWeekNames names;

    public LocaleStep(DayOfWeekNames names) {
        this.names = names;
    }

    @Override
    public Object invoke(Object builder) {
        ((DateTimeFormatBuilder.WithDate) builder).dayOfWeek(names);
        return Unit.INSTANCE;
    }
}
