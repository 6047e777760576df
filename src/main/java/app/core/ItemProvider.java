/*
 * Supplies a single Item on request through its only getter.
 */
package app.core;

public interface ItemProvider {
    Item getItem();
}
