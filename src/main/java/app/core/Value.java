/*
 * Base value type: a name plus an optional amount, both fixed at construction. The one-argument
 * constructor leaves amount null, and UNDEFINED is one shared instance named undefined.
 */
package app.core;

/** A value of the expression language; a name-carrying value (a symbol) names a parameter. */
public class Value {
    public static final Value UNDEFINED = new Value("undefined");

    public final String name;
    /** What a format value carries: a UTC-offset format's structure (UtcOffsetFormat). */
    public final Object amount;

    public Value(String name) {
        this(name, null);
    }

    public Value(String name, Object amount) {
        this.name = name;
        this.amount = amount;
    }

    public String getName() {
        return name;
    }
}
