package app.core;

/**
 * The app-usage statistics source the DI graph registers (UsageStatsSourceImpl); invoke is its
 * suspend query, re-entered by WrappedContinuation.
 */
public interface UsageStatsSource {
    Object invoke(Object first, Object second, BaseContinuation continuation);
}
