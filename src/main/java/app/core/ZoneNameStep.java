/*
 * Adds a month-name field with the held names to a kotlinx-datetime format builder, serving as the
 * body of a format lambda.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.datetime.format.DateTimeFormatBuilder;
import kotlinx.datetime.format.MonthNames;

/** kotlinx-datetime's month-name directive with the given names. */
public final class ZoneNameStep implements Function1<Object, Object> {
    public final MonthNames names;

    public ZoneNameStep(MonthNames names) {
        this.names = names;
    }

    @Override
    public Object invoke(Object builder) {
        ((DateTimeFormatBuilder.WithDate) builder).monthName(names);
        return Unit.INSTANCE;
    }
}
