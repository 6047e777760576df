/*
 * Wraps an ExpressionValue; toNumber reads it as a BigDecimal through asBigDecimal and does
 * nothing else.
 */
package app.core;

import java.math.BigDecimal;

/** An ExpressionValue as MatchFunctionBase functions take and return it. */
public final class ScriptValue {
    public final ExpressionValue value;

    public ScriptValue(ExpressionValue value) {
        this.value = value;
    }

    public BigDecimal toNumber() {
        return value.asBigDecimal();
    }
}
