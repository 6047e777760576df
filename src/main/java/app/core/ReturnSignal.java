/*
 * Tagged return through Value's constructor; the carried value is kept in its own field.
 */
package app.core;

/** The result of a return in a body: it ends the body with value. */
public final class ReturnSignal extends Value {
    public final Value value;

    public ReturnSignal(Value value) {
        super("return");
        this.value = value;
    }
}
