/*
 * Checks how a ScopedExpression calls a function: the calling scope evaluates the arguments, they
 * are bound as parameters in the parent of the defining scope, and the body runs statement by
 * statement until a ReturnSignal. The global scope's evaluator records the scope each body
 * statement runs in and returns UNDEFINED unless the statement is a ReturnSignal, which it passes
 * back. defining has global as parent and no evaluator of its own.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class ScopedExpressionTest {
    private final List<Scope> bodyScopes = new ArrayList<>();
    private final Scope global = new Scope(null, (scope, expr) -> {
        bodyScopes.add(scope);
        return expr instanceof ReturnSignal ? expr : Value.UNDEFINED;
    });
    private final Scope defining = new Scope(global, null);
    // The caller's evaluator turns each argument into a value named after it.
    private final Scope caller = new Scope(null, (scope, expr) -> new Value("evaluated " + expr.getName()));

    /**
     * Every function built here has parameters a and b and is defined in defining, with the given
     * body statements.
     */
    private ScopedExpression function(Value... body) {
        ArrayList<Value> params = new ArrayList<>(Arrays.asList(new Value("a"), new Value("b")));
        return new ScopedExpression("f", params, Arrays.asList(body), defining);
    }

    @Test
    public void argumentsAreEvaluatedByTheCallerAndBoundInTheParentScope() {
        Value result = function(new Value("x")).evaluate(caller, Arrays.asList(new Value("1")));
        assertSame(Value.UNDEFINED, result);
        assertEquals("evaluated 1", global.bindings.get("a").getName());
        // Only one argument was passed, so b is bound to UNDEFINED rather than left out.
        assertSame(Value.UNDEFINED, global.bindings.get("b"));
        // Nothing is bound in the defining scope itself; the bindings land in its parent, global.
        assertEquals(0, defining.bindings.size());
        assertSame(global, bodyScopes.get(0));
    }

    @Test
    public void returnSignalEndsTheBodyWithItsValue() {
        Value returned = new Value("r");
        Value result = function(new ReturnSignal(returned), new Value("never")).evaluate(caller, new ArrayList<Value>());
        assertSame(returned, result);
        // The statement after the ReturnSignal is never evaluated, so only one body scope was
        // recorded.
        assertEquals(1, bodyScopes.size());
    }

    @Test
    public void copyKeepsNameParamsAndScope() {
        ScopedExpression original = function(new Value("x"));
        ScopedExpression copy = (ScopedExpression) original.copy();
        assertEquals("f", copy.name);
        assertEquals(Arrays.asList("a", "b"), copy.paramNames);
        // The copy shares the same defining scope object rather than a copy of it.
        assertSame(defining, copy.scope);
    }
}
