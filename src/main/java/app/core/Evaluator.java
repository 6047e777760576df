package app.core;

/** Evaluates an expression in a scope. */
public interface Evaluator {
    Value apply(Scope scope, Value expr);
}
