/*
 * Appends format steps, in call order, to an inherited structure that starts as
 * AppendableFormatStructure(1). empty returns a fresh builder with its own structure, so two
 * builders never share steps. addColon appends a zero-padded seconds directive through
 * DateTimeFormatBuilder.WithTime.
 */
package app.core;

import kotlinx.datetime.format.DateTimeFormatBuilder;
import kotlinx.datetime.format.Padding;

/**
 * kotlinx-datetime's date-time components format builder (the RFC 1123 header date that FormatStep
 * 9 to 26 describe): date and time parts, an offset format's structure as a whole, and the seconds.
 */
public final class HeaderBuilder extends ByteSink {
    public HeaderBuilder() {
        super(new AppendableFormatStructure(1));
    }

    @Override
    public ByteSink empty() {
        return new HeaderBuilder();
    }

    public void addStep(StepWrapper part) {
        structure.add(part);
    }

    public void addPart(StepWrapper part) {
        structure.add(part);
    }

    public void addNumber(Object offsetStructure) {
        // The argument must be a ConcatenatedFormatStructure, or the cast throws
        // ClassCastException.
        structure.add((ConcatenatedFormatStructure) offsetStructure);
    }

    public void addColon() {
        add(b -> ((DateTimeFormatBuilder.WithTime) b).second(Padding.ZERO));
    }
}
