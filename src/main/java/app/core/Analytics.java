/*
 * An empty marker interface, implemented by AnalyticsClient, AnalyticsHost and AnalyticsImpl.
 */
package app.core;

public interface Analytics {
}
