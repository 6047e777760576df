/*
 * User properties live in a concurrent map, which rejects null names and values. While suppressed
 * is set, new values are dropped but stored ones stay. volatile makes a change to the flag visible
 * to other threads.
 */
package app.core;

/** The analytics client; suppressed keeps it from reporting whatever the user chose. */
public final class AnalyticsClient implements Analytics {
    public volatile boolean suppressed;
    public final java.util.Map<String, String> userProperties = new java.util.concurrent.ConcurrentHashMap<>();

    public void setUserProperty(String name, String value) {
        if (!suppressed) {
            userProperties.put(name, value);
        }
    }
}
