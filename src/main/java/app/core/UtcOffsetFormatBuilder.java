/*
 * Only hands the appendable structure to ByteSink's constructor; it adds no members of its own.
 */
package app.core;

/** kotlinx-datetime's UtcOffsetFormat.Builder: the UTC-offset format builder over a structure. */
public final class UtcOffsetFormatBuilder extends ByteSink {
    public UtcOffsetFormatBuilder(AppendableFormatStructure structure) {
        super(structure);
    }
}
