/*
 * Holds one scope's own name bindings, its enclosing scope and its evaluator.
 */
package app.core;

import java.util.HashMap;

/**
 * An evaluation scope, as ScopedExpression walks it to its parent and binds names in it, and
 * runSuspendingTask hands it on.
 */
public class Scope {
    public final Scope parent;
    public final Evaluator evaluator;
    public final HashMap<String, Value> bindings = new HashMap<>();

    public Scope(Scope parent, Evaluator evaluator) {
        this.parent = parent;
        this.evaluator = evaluator;
    }

    public Scope getParent() {
        return parent;
    }

    public void define(String name, Value value) {
        // Binds only in this scope, replacing any earlier value for the name here; the parent's
        // bindings stay as they are.
        bindings.put(name, value);
    }
}
