/*
 * Adds a two-digit minute field to a kotlinx-datetime time format builder, serving as the body of
 * a format lambda.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.datetime.format.DateTimeFormatBuilder;
import kotlinx.datetime.format.Padding;

/** kotlinx-datetime's minute directive, two digits. */
public final class ZoneStep implements Function1<Object, Object> {
    @Override
    public Object invoke(Object builder) {
        ((DateTimeFormatBuilder.WithTime) builder).minute(Padding.ZERO);
        return Unit.INSTANCE;
    }
}
