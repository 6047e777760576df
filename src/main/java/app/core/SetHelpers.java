/*
 * Static helpers over a TagMap. The three contains checks test whether a lookup by name, tag or id
 * returns non-null. The six set-view methods throw UnsupportedOperationException on every call.
 */
package app.core;

import java.util.Set;

// Lookup helpers for TagMap; the set views are not supported.
public abstract class SetHelpers {
    public static Set keySet(TagMap self) { throw new UnsupportedOperationException("Operation not supported"); }
    /**
     * True exactly when getByName returns non-null, so an entry that looks up as null reads as
     * absent.
     */
    public static boolean containsName(TagMap self, String name) { return self.getByName(name) != null; }
    public static Set entrySet(TagMap self) { throw new UnsupportedOperationException("Operation not supported"); }
    public static Set values(TagMap self) { throw new UnsupportedOperationException("Operation not supported"); }
    public static Set valueSet(TagMap self) { throw new UnsupportedOperationException("Operation not supported"); }
    public static boolean containsTag(TagMap self, String value) { return self.getByTag(value) != null; }
    public static Set allKeys(TagMap self) { throw new UnsupportedOperationException("Operation not supported"); }
    public static boolean containsId(TagMap self, String key) { return self.getById(key) != null; }
    public static Set keyList(TagMap self) { throw new UnsupportedOperationException("Operation not supported"); }
}
