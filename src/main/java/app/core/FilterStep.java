package app.core;

import java.util.Iterator;
import kotlin.jvm.functions.Function1;
import kotlin.sequences.SequencesKt;

/** A sequence mapped through a function, nulls dropped (Kotlin's mapNotNull). */
public final class FilterStep implements ItemSequence {
    public final ItemSequence source;
    public final Function1 transform;

    public FilterStep(ItemSequence source, Function1 transform) {
        this.source = source;
        this.transform = transform;
    }

    @Override
    public Iterator<Object> iterator() {
        return SequencesKt.mapNotNull(source, transform).iterator();
    }
}
