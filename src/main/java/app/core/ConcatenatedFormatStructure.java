/*
 * Applies a list of builder steps, in order, to one builder.
 */
package app.core;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** kotlinx-datetime's ConcatenatedFormatStructure: its parts one after the other. */
public final class ConcatenatedFormatStructure implements Function1<Object, Object> {
    public final List<Function1> formats;

    public ConcatenatedFormatStructure(List<Function1> formats) {
        this.formats = formats;
    }

    @Override
    public Object invoke(Object builder) {
        for (Function1 part : formats) {
            // Order matters, since each part builds on what the earlier parts added. An empty list
            // does nothing, and an exception in one part skips the rest.
            part.invoke(builder);
        }
        return Unit.INSTANCE;
    }
}
