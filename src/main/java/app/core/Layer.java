/*
 * A named layer whose name is its only state and is fixed at creation.
 */
package app.core;

/** A layer of an AnimationComposition, found by name. */
public final class Layer {
    public final String name;

    public Layer(String name) {
        this.name = name;
    }
}
