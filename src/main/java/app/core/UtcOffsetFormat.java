/*
 * Builds one kotlinx-datetime UtcOffset format in the constructor by replaying the given
 * structure's directives into the library's Format builder; format and parse then delegate to that
 * format. The same structure goes up to Value as its amount, with a null name.
 */
package app.core;

import kotlin.Unit;
import kotlinx.datetime.UtcOffset;
import kotlinx.datetime.format.DateTimeFormat;

/**
 * kotlinx-datetime's UtcOffsetFormat: the library's offset format built from a structure's parts. As a
 * Value its amount is that structure, which another format adds as a whole (HeaderBuilder.addNumber).
 */
public final class UtcOffsetFormat extends Value {
    public final DateTimeFormat<UtcOffset> format;

    public UtcOffsetFormat(ConcatenatedFormatStructure structure) {
        super(null, structure);
        this.format = UtcOffset.Companion.Format(builder -> {
            structure.invoke(builder);
            // The library's builder block has to return Unit.
            return Unit.INSTANCE;
        });
    }

    public String format(UtcOffset offset) {
        return format.format(offset);
    }

    public UtcOffset parse(CharSequence text) {
        // Text that does not match the format makes the library's parse throw.
        return format.parse(text);
    }
}
