package app.core;

/**
 * Something that can be applied to a context and an argument list to give a result.
 */
public interface Evaluable {

    /**
     * Shared default instance, created once when the interface is initialised.
     */
    DefaultEvaluator DEFAULT = new DefaultEvaluator();

    /**
     * Applies this to the given context and arguments.
     *
     * @param context the context to apply this in
     * @param args    the arguments to apply this to
     * @return the result
     */
    EvaluationResult apply(EvaluationContext context, ArgumentList args);

}
