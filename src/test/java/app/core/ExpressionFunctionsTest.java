/*
 * Calls the custom expression functions directly with a DECIMAL64 `EvalContext`, not through a
 * parsed expression. It covers epoch millis from a date-time or ISO text, lower-casing, tangent in
 * radians, hyperbolic cosine, greater-or-equal, hex number parsing, and date formatting with a
 * pattern and a zone. Numbers are compared with `compareTo`, because `BigDecimal.equals` also
 * compares scale.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.math.BigDecimal;
import java.math.MathContext;
import java.time.Instant;

import com.ezylang.evalex.EvaluationException;
import com.ezylang.evalex.parser.Token;

import org.junit.Test;

public class ExpressionFunctionsTest {
    private final EvalContext context = new EvalContext(MathContext.DECIMAL64);

    @Test
    public void epochMillisTurnsADateTimeIntoItsMilliseconds() {
        // The second argument is passed and ignored, so extra arguments after the first do not
        // fail this function.
        ExpressionValue result = new EpochMillisFunction().evaluate(context, new InvocationInfo(),
                ExpressionValue.ofDateTime(Instant.ofEpochMilli(1234L)), ExpressionValue.ofString("ignored"));
        assertEquals(ExpressionValue.DataType.NUMBER, result.getDataType());
        assertEquals(0, new BigDecimal(1234).compareTo(result.asBigDecimal()));
    }

    @Test
    public void epochMillisReadsIsoTextAsAnInstant() {
        // Two seconds after the epoch, so the result is 2000 milliseconds.
        ExpressionValue result = new EpochMillisFunction().evaluate(context, new InvocationInfo(),
                ExpressionValue.ofString("1970-01-01T00:00:02Z"));
        assertEquals(0, new BigDecimal(2000).compareTo(result.asBigDecimal()));
    }

    @Test
    public void lowerCaseIsReachedThroughTheEvaluatorEntryPoint() {
        ExpressionValue result = new LowerCaseFunction().evaluate(context, new InvocationInfo(),
                ExpressionValue.ofString("HeLLo"));
        assertEquals("hello", result.asString());
    }

    /**
     * With no argument, the function reads index 0 of an empty array, which surfaces as an
     * `ArrayIndexOutOfBoundsException` rather than an evaluation error.
     */
    @Test(expected = ArrayIndexOutOfBoundsException.class)
    public void lowerCaseWithoutArgumentsThrows() {
        new LowerCaseFunction().evaluate(context, new InvocationInfo());
    }

    @Test
    public void tanTakesRadians() {
        // π/4 radians is 45 degrees, whose tangent is 1; the 1e-9 tolerance absorbs the
        // double-to-`BigDecimal` rounding.
        ScriptValue result = new TanFunction().evaluate(context, new EvalStack(),
                new ScriptValue(ExpressionValue.ofNumber(new BigDecimal(Math.PI / 4))));
        assertEquals(1.0, result.toNumber().doubleValue(), 1e-9);
    }

    @Test
    public void hexTextParsesAsAnInteger() {
        // 0x1F is 1 × 16 + 15 = 31.
        assertEquals(0, new BigDecimal(31).compareTo(
                ExpressionValue.parseNumber("0x1F", MathContext.DECIMAL64).asBigDecimal()));
    }

    @Test
    public void coshOfOneAndGreaterEqualCompareValues() {
        assertEquals(Math.cosh(1), new Cosh().evaluate(context, new InvocationInfo(),
                ExpressionValue.ofNumber(BigDecimal.ONE)).asBigDecimal().doubleValue(), 1e-12);
        // Equal operands give true, so the comparison includes equality; a null scope is enough
        // for this call.
        assertTrue(new GreaterEqualFunction().call(context, (Scope) null,
                ExpressionValue.ofNumber(BigDecimal.ONE), ExpressionValue.ofNumber(BigDecimal.ONE)).asBoolean());
    }

    @Test
    public void dateFormatUsesThePatternAndZoneAndRejectsOtherTypes() throws EvaluationException {
        DateFormatFunction format = new DateFormatFunction();
        Token token = new Token(1, "DT_FORMAT", Token.TokenType.FUNCTION);
        // 23:30 UTC is 00:30 the next day in Berlin, which is one hour ahead in early March, so
        // the date rolls over to the 2nd.
        ExpressionValue[] values = {ExpressionValue.ofDateTime(Instant.parse("2024-03-01T23:30:00Z")),
                ExpressionValue.ofString("yyyy-MM-dd HH:mm"), ExpressionValue.ofString("Europe/Berlin")};
        format.validateParameters(token, values);
        assertEquals("2024-03-02 00:30", format.evaluate(context, token, values).asString());
        // A single string argument fails parameter validation with an `EvaluationException` before
        // any evaluation.
        assertThrows(EvaluationException.class, () -> format.validateParameters(token, ExpressionValue.ofString("x")));
    }
}
