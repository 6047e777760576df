/*
 * Entry-set view over a BaseImmutableMap that answers membership by looking up the map and
 * delegates iteration and array copying to the list view that asList() supplies. Its size comes
 * from the stored count rather than from the array.
 */
package app.core;

import java.util.Map;

public final class ImmutableMapEntrySet extends BaseImmutableSet {

    public final transient BaseImmutableMap map;

    public final transient Object[] array;

    public final transient int count;

    public ImmutableMapEntrySet(BaseImmutableMap map, Object[] objArr, int i) {
        this.map = map;
        this.array = objArr;
        this.count = i;
    }

    @Override
    public final BaseImmutableCollection createListView() {
        return new SetListView(this);
    }

    @Override
    public final boolean contains(Object obj) {
        if (obj instanceof Map.Entry) {
            Map.Entry entry = (Map.Entry) obj;
            Object key = entry.getKey();
            Object value = entry.getValue();
            // An entry matches only when its value is non-null and equals the map's value for that
            // key, so entries with null values are never reported as contained.
            return value != null && value.equals(this.map.get(key));
        }
        return false;
    }

    @Override
    public final ReadOnlyIterator iterator() {
        // Iteration starts at index 0 of the list view, the same view that copyIntoArray uses.
        return asList().listIterator(0);
    }

    @Override
    public final boolean isView() {
        return true;
    }

    @Override
    public final int copyIntoArray(int i, Object[] objArr) {
        return asList().copyIntoArray(i, objArr);
    }

    @Override
    public final int size() {
        return this.count;
    }

}
