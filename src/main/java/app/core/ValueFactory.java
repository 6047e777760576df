/*
 * Holds one Converter, fixed at construction, and exposes it; a Converter's create receives both
 * the plain object and this factory.
 */
package app.core;

/** Turns plain objects into ExpressionValues through the converter it carries. */
public final class ValueFactory {
    public final Converter wrapper;

    public ValueFactory(Converter wrapper) {
        this.wrapper = wrapper;
    }

    public Converter getWrapper() {
        return wrapper;
    }

    public interface Converter {
        ExpressionValue create(Object value, ValueFactory factory);
    }
}
