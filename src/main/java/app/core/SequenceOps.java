/*
 * Two static wrappers: sortWith hands off to QueryBuilder.combine and mapWith wraps the items in a
 * FilterStep.
 */
package app.core;

import kotlin.jvm.functions.Function1;

/** Kotlin's sequence operations under the names the recent apps' ranking calls them by. */
public final class SequenceOps {
    private SequenceOps() {
    }

    /** filter: the elements the predicate holds for. */
    public static ItemSequence sortWith(ItemSequence items, Function1 predicate) {
        return QueryBuilder.combine(items, predicate);
    }

    /** mapNotNull: each element's transform, the null ones left out. */
    public static ItemSequence mapWith(ItemSequence items, Function1 transform) {
        // Only builds the FilterStep; no element is read in this method.
        return new FilterStep(items, transform);
    }
}
