package app.core;

/**
 * An expression function. The evaluator calls evaluate; functions override either evaluate or
 * call, the shape it hands on to.
 */
public abstract class FunctionBase {
    public ExpressionValue evaluate(EvalContext context, InvocationInfo info, ExpressionValue... args) {
        return call(context, info, args);
    }

    public ExpressionValue call(EvalContext context, Location location, ExpressionValue... args) {
        throw new UnsupportedOperationException(getClass().getName() + " overrides neither evaluate nor call");
    }
}
