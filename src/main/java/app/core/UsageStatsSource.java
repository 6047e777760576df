/*
 * Declares one untyped entry point, invoke, which takes two arguments and a BaseContinuation and
 * returns Object.
 */
package app.core;

/**
 * The app-usage statistics source, a type the core module (ActivityActionHandler 4) also binds; invoke is its
 * suspend query, re-entered by WrappedContinuation.
 */
public interface UsageStatsSource {
    Object invoke(Object first, Object second, BaseContinuation continuation);
}
