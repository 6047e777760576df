package app.core;

/** The analytics events service as the DI graph hands it out; AnalyticsPreferences is it. */
public interface Events {
}
