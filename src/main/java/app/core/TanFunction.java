/*
 * Script function that returns the tangent, taking radians, of its first argument read as a
 * number.
 */
package app.core;

@NamedFunction(name="value")
public class TanFunction extends MatchFunctionBase {
    @Override
    public ScriptValue evaluate(EvalContext ctx, EvalStack stack, ScriptValue... args) {
        return ctx.wrapNumber(Math.tan(args[0].toNumber().doubleValue()));
    }
}
