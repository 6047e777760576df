package app.core;

/**
 * {@code Math#cosh}
 */
@FunctionParameter(name="value")
public class Cosh extends FunctionBase {

    @Override
    public ExpressionValue evaluate(EvalContext context, FunctionToken scope, ExpressionValue... args) {
        // Only the first argument is read; it is converted to a double.
        return context.toValue(Math.cosh(args[0].asNumber().doubleValue()));
    }

}
