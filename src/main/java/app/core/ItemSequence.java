package app.core;

import kotlin.sequences.Sequence;

/** Kotlin's Sequence under a mangled name. */
public interface ItemSequence extends Sequence<Object> {
}
