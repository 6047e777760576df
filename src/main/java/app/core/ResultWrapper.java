/*
 * A typed facade over an EntryProvider held as the base class's delegate. Each getter casts the
 * delegate and forwards to it, while setItem and addItem call ensureMutable first. getItems hands
 * out a read-only view of the provider's list. The list constructor wraps the rows in a ResultList
 * with the given mode.
 */
package app.core;

import java.util.Collections;

import java.util.List;

public final class ResultWrapper extends WrapperBase {
    public final String getName() {
        EntryProvider provider = (EntryProvider) this.delegate;
        return provider.getName();
    }

    public final Entry getItem(int i) {
        EntryProvider provider = (EntryProvider) this.delegate;
        return provider.getItem(i);
    }

    public final long getDuration() {
        EntryProvider provider = (EntryProvider) this.delegate;
        return provider.getDuration();
    }

    public final void setItem(EntryBuilder destination) {
        ensureMutable();
        EntryProvider provider = (EntryProvider) this.delegate;
        // The builder is turned into an Entry here, so callers pass a builder and not a finished
        // entry.
        Entry item = (Entry) destination.build();
        provider.setItem(item);
    }

    public final long getSize() {
        EntryProvider provider = (EntryProvider) this.delegate;
        return provider.getSize();
    }

    public final void addItem(Entry journal) {
        ensureMutable();
        EntryProvider provider = (EntryProvider) this.delegate;
        // addItem stores through the same provider setItem call as setItem does.
        provider.setItem(journal);
    }

    public final List getItems() {
        EntryProvider provider = (EntryProvider) this.delegate;
        // Callers cannot change the provider's list through this view, but later changes made by
        // the provider still show through it.
        return Collections.unmodifiableList(provider.getItems());
    }

    public ResultWrapper(WrappedSource source) {
        super(source);
    }

    /** The rows a page presenter fetched. */
    public ResultWrapper(List results, ResultMode mode) {
        this(new ResultList(results, mode));
    }
}
