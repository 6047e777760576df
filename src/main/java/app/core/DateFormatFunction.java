/*
 * Implements an expression function that formats a date-time value as a string. It takes the value
 * plus an optional pattern and an optional zone id, checks the parameter count and type first,
 * then formats using either configured defaults or the supplied overrides.
 */
package app.core;

import com.ezylang.evalex.EvaluationException;
import com.ezylang.evalex.parser.Token;

import java.time.ZoneId;
import java.time.format.DateTimeFormatter;

@FunctionSignature({@Param(name = "value"), @Param(isVarArg = true, name = "parameters")})
public class DateFormatFunction extends FunctionBase {
    @Override
    public void validateParameters(Token node, ExpressionValue... parameters) throws EvaluationException {
        super.validateParameters(node, parameters);
        // At most three arguments are accepted: value, pattern, zone.
        if (parameters.length > 3) {
            throw new EvaluationException(node, "Too many parameters");
        }
        if (!parameters[0].isDateTime()) {
            throw new EvaluationException(node, TextConcat.concat3("Unable to format a '", parameters[0].getDataType().name(), "' type as a date-time"));
        }
    }

    @Override
    public ExpressionValue evaluate(EvalContext context, Token node, ExpressionValue... parameters) throws EvaluationException {
        // Without a pattern argument, the first formatter from the configuration's date formatter
        // list is used.
        DateTimeFormatter formatter = (DateTimeFormatter) context.getConfiguration().getDateFormatters().get(0);
        if (parameters.length > 1) {
            // A pattern argument replaces the default and is given the configured locale.
            formatter = DateTimeFormatter.ofPattern(parameters[1].asString()).withLocale(context.getConfiguration().getLocale());
        }
        ZoneId zoneId = context.getConfiguration().getZoneId();
        if (parameters.length == 3) {
            zoneId = ZoneResolver.resolveZone(node, parameters[2].asString());
        }
        // The instant is placed in the chosen zone before formatting, so with two arguments the
        // custom pattern is applied in the configured zone.
        return context.createStringValue(parameters[0].asInstant().atZone(zoneId).format(formatter));
    }
}
