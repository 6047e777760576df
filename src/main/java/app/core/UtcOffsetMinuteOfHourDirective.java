/*
 * Appends the offset's minutes to a WithUtcOffset builder, zero-padded to two digits, so a +01:05
 * offset prints 05. The argument must be that builder type, or the cast fails.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.datetime.format.DateTimeFormatBuilder;
import kotlinx.datetime.format.Padding;

/** kotlinx-datetime's UtcOffsetMinuteOfHourDirective: the offset's minutes, two digits. */
public final class UtcOffsetMinuteOfHourDirective implements Function1<Object, Object> {
    @Override
    public Object invoke(Object builder) {
        ((DateTimeFormatBuilder.WithUtcOffset) builder).offsetMinutesOfHour(Padding.ZERO);
        return Unit.INSTANCE;
    }
}
