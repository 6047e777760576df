/*
 * Builds a UTC-offset format for kotlinx-datetime. Each call appends one part to the shared
 * structure, and build later plays the parts in the order they were added. Hours, minutes and
 * seconds come from the steps FormatStep calls. The add and nested methods let literal text and
 * sub-formats be placed between them.
 */
package app.core;

import java.util.function.Consumer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.datetime.format.DateTimeFormatBuilder;
import kotlinx.datetime.format.Padding;

/**
 * kotlinx-datetime's UTC-offset format builder under the names FormatStep calls: openGroup adds the
 * signed hours, closeGroup the minutes, flush the seconds, writeString literal text. The parts are kept
 * in order and played onto the library's own builder when the format is built (UtcOffsetFormat).
 */
public class ByteSink {
    public final AppendableFormatStructure structure;

    public ByteSink(AppendableFormatStructure structure) {
        this.structure = structure;
    }

    /** An empty builder of the same kind, for a nested (optional or alternative) part. */
    public ByteSink empty() {
        // This method is not final, so a subclass can return its own kind. Nested parts then use
        // that kind.
        return new ByteSink(new AppendableFormatStructure(1));
    }

    /**
     * Only the hours are signed, so the sign shows once, in front of the whole offset.
     */
    public final void openGroup() {
        structure.add(new SignedFormatStructure(new StepWrapper(new UtcOffsetWholeHoursDirective())));
    }

    public final void closeGroup() {
        structure.add(new StepWrapper(new UtcOffsetMinuteOfHourDirective()));
    }

    public final void flush() {
        // The builder handed in must be a WithUtcOffset builder, or the cast throws. Seconds are
        // zero-padded.
        add(b -> ((DateTimeFormatBuilder.WithUtcOffset) b).offsetSecondsOfMinute(Padding.ZERO));
    }

    public final void writeString(String text) {
        add(b -> ((DateTimeFormatBuilder) b).chars(text));
    }

    /**
     * Wraps a Java Consumer as the Function1 that the structure stores, and returns Unit.
     */
    public final void add(Consumer<Object> part) {
        structure.add(b -> {
            part.accept(b);
            return Unit.INSTANCE;
        });
    }

    /** kotlinx-datetime's format builder build(): the structure of the parts added so far. */
    public final ConcatenatedFormatStructure build() {
        return new ConcatenatedFormatStructure(structure.formats);
    }

    /** The part that runs step on a fresh builder of this kind and plays what it added. */
    public final Function1 nested(Function1 step) {
        // Nothing is added to this sink. The returned function builds its inner parts anew each
        // time it runs.
        return b -> {
            ByteSink inner = empty();
            step.invoke(inner);
            return inner.build().invoke(b);
        };
    }
}
