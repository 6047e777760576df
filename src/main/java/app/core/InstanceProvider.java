/*
 * Contract for a source that supplies an object, a static flag, an iterator and items.
 */
package app.core;

import java.util.List;

/** Gives an instance, or walks a list of header sources. */
public interface InstanceProvider {
    Object get();

    boolean isStatic();

    ScrollIterator createIterator();

    List<?> getItems();
}
