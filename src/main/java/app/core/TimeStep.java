/*
 * A format-builder step that adds an unpadded year, so 987 prints as 987, not 0987. The builder
 * must be a WithDate builder, or the cast throws.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.datetime.format.DateTimeFormatBuilder;
import kotlinx.datetime.format.Padding;

/** kotlinx-datetime's year directive, unpadded (the year a header date may also give). */
public final class TimeStep implements Function1<Object, Object> {
    @Override
    public Object invoke(Object builder) {
        ((DateTimeFormatBuilder.WithDate) builder).year(Padding.NONE);
        return Unit.INSTANCE;
    }
}
