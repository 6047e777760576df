/*
 * The five ways a choice can go; sheet tiles read one as their emphasis.
 */
package app.core;

/** Which way a choice goes; sheet tiles use it as their emphasis. */
public enum BreakerDecision {
    POSITIVE,
    NEGATIVE,
    NEUTRAL,
    BOTH,
    ALLOW
}
