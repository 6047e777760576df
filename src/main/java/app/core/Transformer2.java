/*
 * Single-method contract mapping one Transformable value to another Transformable.
 */
package app.core;

public interface Transformer2 {
    Transformable transform(Transformable value);
}
