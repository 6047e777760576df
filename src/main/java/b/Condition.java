/*
 * A test that answers whether an item meets it.
 */
package b;

public interface Condition {
    boolean test(Object item);
}
