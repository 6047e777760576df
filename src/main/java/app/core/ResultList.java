/*
 * Adapts a list to WrappedSource and EntryProvider. getName gives the mode's enum name and getSize
 * the row count. getDuration is always 0. setItem appends rather than replacing.
 */
package app.core;

import java.util.List;

/** The rows a page presenter fetched, as the source a ResultWrapper reads. */
public final class ResultList implements WrappedSource, EntryProvider {
    public final List items;
    public final ResultMode mode;

    public ResultList(List items, ResultMode mode) {
        this.items = items;
        this.mode = mode;
    }

    @Override
    public String getName() {
        return mode.name();
    }

    @Override
    public Entry getItem(int index) {
        // Throws ClassCastException for a row that is not an Entry, and IndexOutOfBoundsException
        // past the end.
        return (Entry) items.get(index);
    }

    @Override
    public long getDuration() {
        return 0;
    }

    @Override
    public void setItem(Entry item) {
        // The list must accept add; a fixed-size or immutable list throws.
        items.add(item);
    }

    @Override
    public long getSize() {
        return items.size();
    }

    @Override
    public List getItems() {
        return items;
    }
}
