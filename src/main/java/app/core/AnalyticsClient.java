package app.core;

/** The analytics client; suppressed keeps it from reporting whatever the user chose. */
public final class AnalyticsClient implements Analytics {
    public volatile boolean suppressed;
}
