/*
 * A callable expression with named parameters and a list of body expressions. evaluate evaluates
 * each argument in the caller's scope and defines it under its parameter name in the parent of the
 * definition scope. It then applies the body in order and returns the first ReturnSignal's value,
 * or UNDEFINED. The copy constructor duplicates both lists but shares the scope.
 */
package app.core;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ScopedExpression extends Expression {
    public final ArrayList<String> paramNames;
    public final Scope scope;
    public final ArrayList<Value> bodyExprs;

    /**
     * Only each parameter Value's name is kept; the body list is copied, so later edits to the
     * caller's list do not change it.
     */
    public ScopedExpression(String name, ArrayList<Value> params, List<Value> body, Scope defEnv) {
        super(name);
        this.paramNames = new ArrayList<>();
        this.scope = defEnv;
        if (!params.isEmpty()) {
            Iterator iterator = params.iterator();
            while (iterator.hasNext()) {
                paramNames.add(((Value) iterator.next()).getName());
            }
        }
        this.bodyExprs = new ArrayList<>(body);
    }

    public ScopedExpression(ScopedExpression other) {
        super(other.name);
        this.paramNames = new ArrayList<>(other.paramNames.size());
        this.paramNames.addAll(other.paramNames);
        this.bodyExprs = new ArrayList<>(other.bodyExprs.size());
        this.bodyExprs.addAll(other.bodyExprs);
        this.scope = other.scope;
    }

    @Override
    public Value evaluate(Scope callerEnv, List<? extends Value> args) {
        // Parameters are defined directly in this parent scope rather than in a fresh one, so they
        // stay there after the call returns.
        Scope typesEnv = this.scope.getParent();
        Evaluator interpreter = typesEnv.evaluator;

        for (int i = 0; i < paramNames.size(); i++) {
            // With parameters (a, b) and one argument, a gets the evaluated argument and b gets
            // UNDEFINED; extra arguments are ignored.
            if (i < args.size()) {
                String pName = paramNames.get(i);
                Value argValue = args.get(i);
                // Each argument is evaluated with the caller's evaluator and scope before it is
                // bound.
                Value callArgValue = callerEnv.evaluator.apply(callerEnv, argValue);
                typesEnv.define(pName, callArgValue);
            } else {
                String pName = paramNames.get(i);
                typesEnv.define(pName, Value.UNDEFINED);
            }
        }

        for (Value expr : bodyExprs) {
            Value result = interpreter.apply(typesEnv, expr);
            // a thunk result makes the expression be applied once more
            if (result instanceof Thunk) {
                result = interpreter.apply(typesEnv, expr);
            }

            // The first ReturnSignal ends the call, and the remaining body expressions are
            // skipped.
            if (result instanceof ReturnSignal) {
                return ((ReturnSignal) result).value;
            }
        }

        return Value.UNDEFINED;
    }

    @Override
    public Value copy() {
        return new ScopedExpression(this);
    }
}
