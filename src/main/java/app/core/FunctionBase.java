/*
 * Base for expression functions, with four entry shapes. Each shape throws
 * UnsupportedOperationException naming the subclass by default, except evaluate with
 * InvocationInfo, which forwards to call. A subclass must override the shape its caller uses, or
 * the call that this forward reaches. validateParameters reads the class's FunctionSignature by
 * reflection to check arity.
 */
package app.core;

import com.ezylang.evalex.EvaluationException;
import com.ezylang.evalex.parser.Token;

/**
 * An expression function. The evaluator calls evaluate; functions override either evaluate or
 * call, the shape it hands on to.
 */
public abstract class FunctionBase {
    public ExpressionValue evaluate(EvalContext context, InvocationInfo info, ExpressionValue... args) {
        // Java picks the call overload at compile time from the static type of info, so
        // InvocationInfo's type decides which default runs.
        return call(context, info, args);
    }

    public ExpressionValue call(EvalContext context, Location location, ExpressionValue... args) {
        throw new UnsupportedOperationException(getClass().getName() + " overrides neither evaluate nor call");
    }

    /** An infix operator's shape: its operands in the evaluation scope. */
    public ExpressionValue call(EvalContext context, Scope scope, ExpressionValue... operands) {
        throw new UnsupportedOperationException(getClass().getName() + " is no operator");
    }

    /** The EvalEx shape, where the token names the call in errors. */
    public ExpressionValue evaluate(EvalContext context, Token token, ExpressionValue... args) throws EvaluationException {
        throw new UnsupportedOperationException(getClass().getName() + " does not take a token");
    }

    /** Rejects fewer values than the FunctionSignature's parameters that are not var-arg. */
    public void validateParameters(Token token, ExpressionValue... args) throws EvaluationException {
        FunctionSignature signature = getClass().getAnnotation(FunctionSignature.class);
        int required = 0;
        // A class with no annotation needs zero arguments, so this never throws for it. Example:
        // params (a, b, varargs rest) need 2, so one argument throws and five pass, since extra
        // arguments are never rejected.
        for (Param param : signature != null ? signature.value() : new Param[0]) {
            required += param.isVarArg() ? 0 : 1;
        }
        if (args.length < required) {
            throw new EvaluationException(token, "Not enough parameters for function");
        }
    }
}
