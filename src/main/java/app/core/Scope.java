package app.core;

/** An evaluation scope, as ScopedExpression walks it to its parent and runSuspendingTask hands it on. */
public interface Scope {
    Scope getParent();
}
