/*
 * Builds EvalEx result values for functions: numbers become BigDecimals under the held
 * MathContext, while strings and booleans pass straight through.
 */
package app.core;

import com.ezylang.evalex.config.ExpressionConfiguration;

import java.math.BigDecimal;
import java.math.MathContext;

/** The expression being evaluated, as functions see it: it makes their result values. */
public final class EvalContext {
    public final MathContext mathContext;

    public EvalContext(MathContext mathContext) {
        this.mathContext = mathContext;
    }

    public ExpressionValue toValue(double value) {
        // Going through Double.toString keeps the short decimal form, so 0.1 stays 0.1 rather than
        // the long binary expansion new BigDecimal(0.1) gives, and mathContext then rounds it.
        return ExpressionValue.ofNumber(new BigDecimal(Double.toString(value), mathContext));
    }

    public ScriptValue wrapNumber(double value) {
        return new ScriptValue(toValue(value));
    }

    public ExpressionValue ofEpochMillis(long millis) {
        // The long converts exactly and is then rounded to mathContext's precision, so 13-digit
        // epoch millis under a 7-digit precision lose their low digits.
        return ExpressionValue.ofNumber(new BigDecimal(millis, mathContext));
    }

    public ExpressionValue stringValue(String value) {
        return ExpressionValue.ofString(value);
    }

    public EvalConfiguration getConfiguration() {
        return new EvalConfiguration(ExpressionConfiguration.defaultConfiguration());
    }

    public ExpressionValue createStringValue(String value) {
        return stringValue(value);
    }

    public ExpressionValue boolValue(boolean value) {
        return ExpressionValue.ofBoolean(value);
    }
}
