/*
 * Static wrappers over Kotlin's sequence functions for ItemSequence.
 */
package app.core;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.functions.Function1;
import kotlin.sequences.SequencesKt;

/** Kotlin's Sequence.filter and toList under the names the search calls. */
public final class QueryBuilder {
    private QueryBuilder() {
    }

    public static ItemSequence combine(ItemSequence source, Function1 predicate) {
        // Lazy: the predicate runs only as the returned sequence is iterated, and again on each
        // new iteration.
        return () -> SequencesKt.filter(source, predicate).iterator();
    }

    public static ArrayList execute(ItemSequence sequence) {
        // Drains the whole sequence into a new mutable ArrayList; collect drains it too.
        return SequencesKt.toCollection(sequence, new ArrayList());
    }

    public static List collect(ItemSequence sequence) {
        return SequencesKt.toList(sequence);
    }
}
