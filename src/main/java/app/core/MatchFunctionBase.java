/*
 * Base for functions evaluated against an EvalContext and EvalStack with a variable number of
 * arguments.
 */
package app.core;

/** An expression function over ScriptValues. */
public abstract class MatchFunctionBase {
    public abstract ScriptValue evaluate(EvalContext context, EvalStack stack, ScriptValue... args);
}
