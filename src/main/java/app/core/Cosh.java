/*
 * Implements a one-argument hyperbolic cosine function by converting the argument to a double and
 * wrapping Math.cosh's result through the context.
 */
package app.core;

import com.ezylang.evalex.functions.FunctionParameter;

/**
 * {@code Math#cosh}
 */
@FunctionParameter(name="value")
public class Cosh extends FunctionBase {

    @Override
    public ExpressionValue evaluate(EvalContext context, InvocationInfo scope, ExpressionValue... args) {
        return context.toValue(Math.cosh(args[0].asBigDecimal().doubleValue()));
    }

}
