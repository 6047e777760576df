package app.core;

import java.util.ArrayList;
import java.util.Collection;

/** Kotlin's Collection.plus(element), as the DI bind lambdas call it. */
public final class ListUtils {
    private ListUtils() {
    }

    public static ArrayList plus(Collection collection, Object element) {
        ArrayList list = new ArrayList(collection.size() + 1);
        list.addAll(collection);
        list.add(element);
        return list;
    }
}
