package app.core;

/** What a view binder binds for; UsageCounterBinder hands it on to its end listener. */
public interface mComponents {
}
