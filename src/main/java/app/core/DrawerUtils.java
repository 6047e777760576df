/*
 * joinWith forwards to ListUtils.plus, with the collection first and the element second, and
 * returns that list.
 */
package app.core;

import java.util.Collection;
import java.util.List;

public final class DrawerUtils {
    private DrawerUtils() {
    }

    public static List joinWith(Collection collection, Object element) {
        return ListUtils.plus(collection, element);
    }
}
