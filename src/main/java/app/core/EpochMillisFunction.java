/*
 * Expression function that turns its first argument into an instant and returns its epoch
 * milliseconds through the evaluation context.
 */
package app.core;

@FunctionName(name = "value")
public class EpochMillisFunction extends FunctionBase {
    @Override
    public ExpressionValue evaluate(EvalContext evalContext, InvocationInfo invocationInfo, ExpressionValue... expressionValueArr) {
        return evalContext.ofEpochMillis(expressionValueArr[0].asInstant().toEpochMilli());
    }
}
