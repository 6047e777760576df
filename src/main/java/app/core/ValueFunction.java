/*
 * A one-argument function on objects; it also redeclares equals.
 */
package app.core;

public interface ValueFunction {
    Object invoke(Object obj);

    @Override
    boolean equals(Object obj);
}
