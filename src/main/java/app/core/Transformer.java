package app.core;

/**
 * Single-method transformation of an execution context to a result.
 */
public interface Transformer {

    /**
     * Transforms a value.
     */
    Object transform(ExecutionContext input);
}
