/*
 * putSorted is only a second name for putEntry and returns whatever putEntry returns.
 */
package app.core;

/** ComparableKeyMap under the name its second entry-set view uses. */
public class OrderedKeyMap extends ComparableKeyMap {
    public Object putSorted(Comparable key, Object value) {
        return putEntry(key, value);
    }
}
