/*
 * Hands out its current items as an untyped list.
 */
package app.core;

import java.util.List;

/** Dependency handed on by the DI graph. */
public interface ListSource {
    List getItems();
}
