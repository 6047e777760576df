/*
 * Kotlin function that adds one unpadded date field to a kotlinx-datetime format builder, which
 * arrives as Object and is cast to WithDate.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.datetime.format.DateTimeFormatBuilder;
import kotlinx.datetime.format.Padding;

/** kotlinx-datetime's day-of-month (kind 1) or month-number (kind 2) directive, unpadded. */
public final class IntStep implements Function1<Object, Object> {
    public final int kind;

    public IntStep(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object builder) {
        // Every kind but 1 takes the month branch; unpadded means day 5 prints as 5, not 05.
        if (kind == 1) {
            ((DateTimeFormatBuilder.WithDate) builder).dayOfMonth(Padding.NONE);
        } else {
            ((DateTimeFormatBuilder.WithDate) builder).monthNumber(Padding.NONE);
        }
        return Unit.INSTANCE;
    }
}
