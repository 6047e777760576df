package app.core;

import static org.junit.Assert.assertEquals;

import java.math.BigDecimal;
import java.math.MathContext;
import java.time.Instant;

import org.junit.Test;

public class ExpressionFunctionsTest {
    private final EvalContext context = new EvalContext(MathContext.DECIMAL64);

    @Test
    public void epochMillisTurnsADateTimeIntoItsMilliseconds() {
        ExpressionValue result = new EpochMillisFunction().evaluate(context, new InvocationInfo(),
                ExpressionValue.ofDateTime(Instant.ofEpochMilli(1234L)), ExpressionValue.ofString("ignored"));
        assertEquals(ExpressionValue.DataType.NUMBER, result.getDataType());
        assertEquals(0, new BigDecimal(1234).compareTo(result.asBigDecimal()));
    }

    @Test
    public void epochMillisReadsIsoTextAsAnInstant() {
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

    @Test(expected = ArrayIndexOutOfBoundsException.class)
    public void lowerCaseWithoutArgumentsThrows() {
        new LowerCaseFunction().evaluate(context, new InvocationInfo());
    }

    @Test
    public void tanTakesRadians() {
        ScriptValue result = new TanFunction().evaluate(context, new EvalStack(),
                new ScriptValue(ExpressionValue.ofNumber(new BigDecimal(Math.PI / 4))));
        assertEquals(1.0, result.toNumber().doubleValue(), 1e-9);
    }

    @Test
    public void hexTextParsesAsAnInteger() {
        assertEquals(0, new BigDecimal(31).compareTo(
                ExpressionValue.parseNumber("0x1F", MathContext.DECIMAL64).asBigDecimal()));
    }
}
