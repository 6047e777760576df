package app.core;

import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

/** Kotlin's sequence operations under the names the code calls them by. */
public final class SequenceOps {
    private SequenceOps() {
    }

    /** filter: the elements the predicate holds for. */
    public static ItemSequence sortWith(Sequence items, Function1 predicate) {
        Sequence filtered = SequencesKt.filter(items, predicate);
        return filtered::iterator;
    }

    /** mapNotNull: each element's transform, the null ones left out. */
    public static ItemSequence mapWith(Sequence items, Function1 transform) {
        Sequence mapped = SequencesKt.mapNotNull(items, transform);
        return mapped::iterator;
    }
}
