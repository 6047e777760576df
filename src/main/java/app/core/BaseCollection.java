/*
 * Base collection whose text form CollectionJoiner builds: elements separated by ", " inside
 * square brackets.
 */
package app.core;

import java.util.AbstractCollection;

/** Kotlin's AbstractCollection: its text lists the elements, naming itself where it holds itself. */
public abstract class BaseCollection extends AbstractCollection<Object> {
    @Override
    public String toString() {
        return CollectionJoiner.joinToString(this, ", ", "[", "]", new ActionDispatcher2(0, this), 24);
    }
}
