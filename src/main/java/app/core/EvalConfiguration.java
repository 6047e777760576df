/*
 * Wraps an EvalEx ExpressionConfiguration and exposes only its date-time formatters, locale and
 * zone.
 */
package app.core;

import com.ezylang.evalex.config.ExpressionConfiguration;

import java.time.ZoneId;
import java.util.List;
import java.util.Locale;

/** The date settings of an evaluation, taken from EvalEx's configuration. */
public final class EvalConfiguration {
    public final ExpressionConfiguration configuration;

    public EvalConfiguration(ExpressionConfiguration configuration) {
        this.configuration = configuration;
    }

    /**
     * Each getter asks the wrapped configuration on every call rather than caching, so later
     * changes to it show through.
     */
    public List getDateFormatters() {
        return configuration.getDateTimeFormatters();
    }

    public Locale getLocale() {
        return configuration.getLocale();
    }

    public ZoneId getZoneId() {
        return configuration.getZoneId();
    }
}
