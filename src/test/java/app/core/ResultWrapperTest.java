/*
 * Checks that ResultWrapper passes reads through to its source, builds the entry given to setItem
 * from a supplier, and hands out a read-only items list. Provider plays both roles the wrapper's
 * constructor accepts and keeps the last item set.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.util.ArrayList;
import java.util.List;
import org.junit.Test;

public class ResultWrapperTest {

    /**
     * It implements both interfaces, so one object can answer every call the wrapper forwards.
     */
    private static final class Provider implements EntryProvider, WrappedSource {
        final List<Entry> items = new ArrayList<>();
        Entry item;
        public String getName() { return "usage"; }
        public Entry getItem(int index) { return items.get(index); }
        public long getDuration() { return 42L; }
        public void setItem(Entry item) { this.item = item; }
        /**
         * The size comes from the backing list, so one added entry gives 1.
         */
        public long getSize() { return items.size(); }
        public List getItems() { return items; }
    }

    @Test
    public void readsPassThroughAndSetItemBuildsTheEntry() {
        Provider provider = new Provider();
        Entry first = new Entry();
        provider.items.add(first);
        ResultWrapper wrapper = new ResultWrapper(provider);
        assertEquals("usage", wrapper.getName());
        assertSame(first, wrapper.getItem(0));
        assertEquals(42L, wrapper.getDuration());
        assertEquals(1L, wrapper.getSize());

        Entry built = new Entry();
        // setItem takes a factory; the provider must receive the very object that factory returns.
        wrapper.setItem(() -> built);
        assertSame(built, provider.item);
        Entry added = new Entry();
        // addItem ends in the same setItem call on the provider, so item is replaced rather than
        // appended to the list.
        wrapper.addItem(added);
        assertSame(added, provider.item);
    }

    @Test(expected = UnsupportedOperationException.class)
    public void itemsAreReadOnly() {
        // The list returned by getItems rejects changes even though the provider's own list is an
        // ArrayList.
        new ResultWrapper(new Provider()).getItems().add(new Entry());
    }
}
