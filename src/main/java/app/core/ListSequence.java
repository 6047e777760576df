package app.core;

import java.util.Iterator;

/** Kotlin's asSequence over a list (kind 1). */
public final class ListSequence implements ItemSequence {
    public final int kind;
    public final Iterable items;

    public ListSequence(int kind, Iterable items) {
        this.kind = kind;
        this.items = items;
    }

    @Override
    public Iterator iterator() {
        return items.iterator();
    }
}
