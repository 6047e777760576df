/*
 * Appends the offset's whole hours to a WithUtcOffset builder, zero-padded to two digits, so an
 * offset of five and a half hours prints 05. The argument must be that builder type.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.datetime.format.DateTimeFormatBuilder;
import kotlinx.datetime.format.Padding;

/** kotlinx-datetime's UtcOffsetWholeHoursDirective: the offset's hours, two digits. */
public final class UtcOffsetWholeHoursDirective implements Function1<Object, Object> {
    @Override
    public Object invoke(Object builder) {
        ((DateTimeFormatBuilder.WithUtcOffset) builder).offsetHours(Padding.ZERO);
        return Unit.INSTANCE;
    }
}
