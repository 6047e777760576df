/*
 * Turns zone text into a ZoneId through EvalEx's converter. The class has no instances.
 */
package app.core;

import com.ezylang.evalex.EvaluationException;
import com.ezylang.evalex.functions.datetime.ZoneIdConverter;
import com.ezylang.evalex.parser.Token;

import java.time.ZoneId;

/** EvalEx's zone-id parsing, which names the token in its error. */
public final class ZoneResolver {
    private ZoneResolver() {
    }

    /**
     * Declared to throw EvaluationException, so callers must catch it or pass it on.
     */
    public static ZoneId resolveZone(Token token, String zone) throws EvaluationException {
        return ZoneIdConverter.convert(token, zone);
    }
}
