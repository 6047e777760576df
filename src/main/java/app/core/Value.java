package app.core;

/** A value of the expression language; a name-carrying value (a symbol) names a parameter. */
public class Value {
    public static final Value UNDEFINED = new Value("undefined");

    public final String name;

    public Value(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
