/*
 * A mutable settings holder with public fields and no logic; the fields start at 0 and false.
 */
package app.core;

/** The timeout settings an IdleTimeout reads: a timeout in nanoseconds and whether a deadline is set. */
public class TimeoutBase {
    public long timeoutNanos;
    public boolean hasDeadline;
}
