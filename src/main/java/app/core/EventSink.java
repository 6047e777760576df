package app.core;

import java.util.Collection;

public interface EventSink {
    /** The usage-breaker alarms set, one for each leisure app being timed. */
    Collection getAlarms();
}
