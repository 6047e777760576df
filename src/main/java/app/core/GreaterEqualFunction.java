/*
 * Evaluates first >= second through compareTo and wraps the result as the context's boolean value.
 */
package app.core;

@Precedence(precedence = 10)
public class GreaterEqualFunction extends FunctionBase {

    @Override
    public ExpressionValue call(EvalContext context, Scope pScope, ExpressionValue... pValues) {
        return context.boolValue(pValues[0].compareTo(pValues[1]) >= 0);
    }
}
