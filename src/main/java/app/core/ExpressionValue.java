package app.core;

import java.time.DateTimeException;
import java.time.Duration;
import java.time.Instant;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.MathContext;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import lombok.EqualsAndHashCode;
import lombok.Getter;

@EqualsAndHashCode
public final class ExpressionValue implements Comparable<ExpressionValue> {
    @Getter
    private final Object value;
    @Getter
    private final DataType dataType;

    /**
     * A "0x" or "0X" prefix is stripped and the rest is parsed in base 16, so "0x1F" gives 31.
     * Anything else is parsed as a decimal. The MathContext rounds either result, and malformed
     * digits throw NumberFormatException.
     */
    public static ExpressionValue parseNumber(String content, MathContext mathContext) {
        if (content.startsWith("0x") || content.startsWith("0X")) {
            content = content.substring(2);
            BigInteger bigInteger = new BigInteger(content, 16);
            return ExpressionValue.ofNumber(new BigDecimal(bigInteger, mathContext));
        } else {
            return ExpressionValue.ofNumber(new BigDecimal(content, mathContext));
        }
    }

    /**
     * How an object is wrapped is decided entirely by the factory's wrapper, not by this class.
     */
    public static ExpressionValue wrap(Object object, ValueFactory valueFactory) {
        return valueFactory.getWrapper().create(object, valueFactory);
    }

    /**
     * NULL_VALUE and UNDEFINED_VALUE both hold null and differ only in tag. That tag decides, for
     * example, whether asBoolean returns null (NULL) or false (UNDEFINED).
     */
    public static final ExpressionValue NULL_VALUE = new ExpressionValue(null, DataType.NULL);
    public static final ExpressionValue UNDEFINED_VALUE = new ExpressionValue(null, DataType.UNDEFINED);
    public static final ExpressionValue TRUE_VALUE = new ExpressionValue(Boolean.TRUE, DataType.BOOLEAN);
    public static final ExpressionValue FALSE_VALUE = new ExpressionValue(Boolean.FALSE, DataType.BOOLEAN);
    /**
     * Typed nulls that let getMap, getList and asBoolean return null for NULL values without a
     * cast.
     */
    private static final Map<String, ExpressionValue> NULL_MAP = null;
    private static final Boolean NULL_BOOLEAN = null;
    private static final List<ExpressionValue> NULL_LIST = null;
    @Deprecated(since = "3.3.0", forRemoval = true)
    public static ExpressionValue ofNull() {
        return NULL_VALUE;
    }

    @Deprecated(since = "3.3.0", forRemoval = true)
    public ExpressionValue(Object object, ValueFactory valueFactory) {
        ExpressionValue value = valueFactory.getWrapper().create(object, valueFactory);
        this.value = value.getValue();
        this.dataType = value.getDataType();
    }

    public static ExpressionValue ofExpressionNode(ExpressionNode expressionNode) {
        return new ExpressionValue(expressionNode, DataType.EXPRESSION_NODE);
    }

    public static ExpressionValue ofStructure(Map<?, ?> map ) {
        return new ExpressionValue(map, DataType.STRUCTURE);
    }

    public static ExpressionValue ofArray(List<?> list ) {
        return new ExpressionValue(list, DataType.ARRAY);
    }

    public static ExpressionValue ofDuration(Duration duration) {
        return new ExpressionValue(duration, DataType.DURATION);
    }

    public static ExpressionValue ofDateTime(Instant instant) {
        return new ExpressionValue(instant, DataType.DATE_TIME);
    }

    public static ExpressionValue ofNumber(BigDecimal value) {
        return new ExpressionValue(value, DataType.NUMBER);
    }
    public static ExpressionValue ofString(String value) {
        return new ExpressionValue(value, DataType.STRING);
    }

    /**
     * A null argument yields FALSE_VALUE, so values made here never carry a null Boolean. The
     * shared constants are returned, not new instances.
     */
    public static ExpressionValue ofBoolean(Boolean value) {
        return value!=null && value ? TRUE_VALUE : FALSE_VALUE;
    }
    public static ExpressionValue ofBinary(Object value) {
        return new ExpressionValue(value, DataType.BINARY);
    }

    private ExpressionValue(Object content, DataType dataType) {
        this.dataType = dataType;
        value = content;
    }

    public boolean isExpressionNode(){
        return getDataType()==DataType.EXPRESSION_NODE;
    }

    /**
     * Any other tag gives null rather than a ClassCastException.
     */
    public ExpressionNode asExpressionNode() {
        if(this.isExpressionNode()) {
            return (ExpressionNode)getValue();
        } else {
            return null;
        }
    }
    public boolean isBoolean() {
        return getDataType()==DataType.BOOLEAN;
    }
    /**
     * NULL gives null. NUMBER is true when nonzero. STRING is true only for "true", ignoring case.
     * Every other tag gives false.
     */
    public Boolean asBoolean() {
        switch(getDataType()) {
        case NULL:
            return NULL_BOOLEAN;
        case BOOLEAN:
            return (Boolean)value;
        case NUMBER:
            // compareTo ignores scale, so 0.00 counts as zero and gives false, where equals would
            // not.
            return asBigDecimal().compareTo(BigDecimal.ZERO) != 0;
        case STRING:
            return Boolean.parseBoolean((String)value);
        default:
            return false;
        }
    }

    public enum DataType {
        STRING,
        NUMBER,
        BOOLEAN,
        DATE_TIME,
        DURATION,
        ARRAY,
        STRUCTURE,
        EXPRESSION_NODE,
        NULL,
        BINARY,
        UNDEFINED
    }
    public boolean isStructure() {
        return getDataType()==DataType.STRUCTURE;
    }

    public boolean isDuration() {
        return getDataType()==DataType.DURATION;
    }
    /**
     * A NUMBER is read as milliseconds truncated by longValue, so 1500.9 becomes 1500 ms. A STRING
     * uses ISO-8601 parsing, so "PT2S" is two seconds. A parse failure yields Duration.ZERO.
     */
    public Duration asDuration() {
        try {
            switch(getDataType()) {
            case DURATION:
                return (Duration)value;
            case NUMBER:
                return Duration.ofMillis(((BigDecimal)value).longValue());
            case STRING:
                return Duration.parse((String)value);
            default:
                return Duration.ZERO;
            }
        } catch (DateTimeException e) {
            return Duration.ZERO;
        }
    }
    /**
     * A NULL value gives null, any other non-structure gives an immutable empty map, and the
     * unchecked cast assumes STRING keys.
     */
    public Map<String, ExpressionValue> getMap() {
        if(isStructure()) {
            return (Map<String, ExpressionValue>)value;
        }
        if(isNull()) {
            return NULL_MAP;
        }
        return Collections.emptyMap();

    }

    public boolean isDateTime() {
        return getDataType()==DataType.DATE_TIME;
    }
    /**
     * A NUMBER is read as epoch milliseconds and a STRING through Instant.parse. Unparsable input
     * and other tags fall back to Instant.EPOCH.
     */
    public Instant asInstant() {
        try {
            switch(getDataType()) {
            case NUMBER:
                return Instant.ofEpochMilli(((BigDecimal)value).longValue());
            case STRING:
                return Instant.parse((String)value);
            case DATE_TIME:
                return (Instant)value;
            default:
                return Instant.EPOCH;
            }
        } catch (DateTimeException e) {
            return Instant.EPOCH;
        }
    }

    public boolean isString() {
        return getDataType()==DataType.STRING;
    }
    /**
     * A STRING is read as a boolean, not a number, so "true" gives ONE and "12" gives ZERO. NULL
     * gives null.
     */
    public BigDecimal asBigDecimal() {
        switch(getDataType()) {
        case NUMBER:
            return (BigDecimal)value;
        case BOOLEAN:
            return Boolean.TRUE.equals(value)?BigDecimal.ONE:BigDecimal.ZERO;
        case STRING:
            return Boolean.parseBoolean((String)value)?BigDecimal.ONE:BigDecimal.ZERO;
        case NULL:
            return null;
        default:
            return BigDecimal.ZERO;
        }
    }
    public boolean isArray() {
        return getDataType()==DataType.ARRAY;
    }
    /**
     * Same fallbacks as getMap: null for NULL, immutable empty list for other non-arrays.
     */
    public List<ExpressionValue> getList() {
        if(isArray()) {
            return (List<ExpressionValue>)value;
        }
        if(isNull()) {
            return NULL_LIST;
        }
        return Collections.emptyList();
    }
    @Override
    public int compareTo(ExpressionValue o) {

        switch(getDataType()) {
        case NUMBER:
            return this.asBigDecimal().compareTo(o.asBigDecimal());
        case DURATION:
            return this.asDuration().compareTo(o.asDuration());
        case DATE_TIME:
            return this.asInstant().compareTo(o.asInstant());
        case BOOLEAN:
            return this.asBoolean().compareTo(o.asBoolean());
        case NULL:
            // A NULL receiver always throws, whatever the other operand is.
            throw new NullPointerException("Can not compare a null value");
        default:
            // Strings, arrays, structures and the remaining tags compare by their asString text.
            return asString().compareTo(o.asString());
        }
    }

    public boolean isNull() {
        return getDataType() == DataType.NULL;
    }

    public boolean isBinary() {
        return getDataType()==DataType.BINARY;
    }

    public boolean isNumber() {
        return getDataType()==DataType.NUMBER;
    }

    public String asString() {
        switch (getDataType()) {
            case NUMBER:
                // toPlainString avoids exponent form, so 1E+3 prints as "1000".
                return ((BigDecimal)value).toPlainString();
            case UNDEFINED:
            case NULL:
                return null;
            default:
                // Non-number tags fall back to the held object's own toString.
                return value.toString();
        }
    }

    @Override
    public String toString() {
        // Includes both fields for debugging, and the label does not match the class name.
        return "EvaluationValue(value=" + getValue() + ", dataType=" + getDataType() + ")";
    }
}
