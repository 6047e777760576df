package app.core;

import java.util.ArrayList;
import java.util.Collection;

import kotlin.collections.CollectionsKt;

/** Kotlin's Collection.plus(element) and addAll(elements), as the DI modules call them. */
public final class ListUtils {
    private ListUtils() {
    }

    public static ArrayList plus(Collection collection, Object element) {
        ArrayList list = new ArrayList(collection.size() + 1);
        list.addAll(collection);
        list.add(element);
        return list;
    }

    public static boolean addAll(Collection collection, Object[] elements) {
        return CollectionsKt.addAll(collection, elements);
    }
}
