/*
 * Immutable set base whose array copying goes through a list view that subclasses build.
 */
package app.core;

import java.util.AbstractSet;

/** An immutable set with a list view of its elements, made once when first asked for. */
public abstract class BaseImmutableSet extends AbstractSet {
    private BaseImmutableCollection listView;

    public abstract BaseImmutableCollection createListView();

    public BaseImmutableCollection asList() {
        // Built on the first asList call, including one made from copyIntoArray, then reused.
        if (listView == null) {
            listView = createListView();
        }
        return listView;
    }

    /** Whether the set only views another collection's storage. */
    public boolean isView() {
        return false;
    }

    public int copyIntoArray(int offset, Object[] dst) {
        return asList().copyIntoArray(offset, dst);
    }
}
