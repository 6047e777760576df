/*
 * Groups six services into one object whose final fields are set once by the constructor.
 */
package app.core;

/** Built by the DI graph from the services its factory resolves. */
public final class AppCatalog {
    public final UsageEventFilter usageEventFilter;
    public final Config config;
    public final Dispatcher dispatcher;
    public final SurveyLauncher surveyLauncher;
    public final AppSettings appSettings;
    public final ObserverList observerList;

    public AppCatalog(UsageEventFilter usageEventFilter, Config config, Dispatcher dispatcher, SurveyLauncher surveyLauncher, AppSettings appSettings, ObserverList observerList) {
        this.usageEventFilter = usageEventFilter;
        this.config = config;
        this.dispatcher = dispatcher;
        this.surveyLauncher = surveyLauncher;
        this.appSettings = appSettings;
        this.observerList = observerList;
    }

    /** The plain one the component module registers. */
    public AppCatalog() {
        // Every field is null in an instance built by this constructor, so code that reads these
        // fields must allow for null.
        this(null, null, null, null, null, null);
    }
}
