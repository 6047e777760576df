package app.core;

import java.util.List;

/** A named callable value. */
public abstract class Expression extends Value {
    public Expression(String name) {
        super(name);
    }

    public abstract Value evaluate(Scope callerEnv, List<? extends Value> args);

    public abstract Value copy();
}
