/*
 * Carries sixteen services as final fields and adds no logic of its own; everything it holds is
 * fixed at construction, so any code given the controller reaches these exact instances.
 */
package app.core;

import android.content.SharedPreferences;

/** Built by the DI graph from the services its factory resolves. */
public final class ItemController {
    public final CompletedSurveyStore completedSurveyStore;
    public final ObserverList observerList;
    public final Prompts prompts;
    public final SurveyLauncher surveyLauncher;
    public final EventSink eventSink;
    public final AppSettings appSettings;
    /**
     * The only platform type among the fields; the factory chooses which preferences file this is.
     */
    public final SharedPreferences sharedPreferences;
    public final SurveyResponseLoader surveyResponseLoader;
    public final UsageEventFilter usageEventFilter;
    public final ItemRepository itemRepository;
    public final Grid grid;
    public final UsageTimeSource usageTimeSource;
    public final Flags flags;
    public final Dispatcher dispatcher;
    public final Session session;
    public final Router router;

    /**
     * Arguments bind by position, so adding a service means a field, a parameter and an assignment
     * here, plus a matching change in the factory that calls this constructor.
     */
    public ItemController(CompletedSurveyStore completedSurveyStore, ObserverList observerList, Prompts prompts, SurveyLauncher surveyLauncher, EventSink eventSink, AppSettings appSettings, SharedPreferences sharedPreferences, SurveyResponseLoader surveyResponseLoader, UsageEventFilter usageEventFilter, ItemRepository itemRepository, Grid grid, UsageTimeSource usageTimeSource, Flags flags, Dispatcher dispatcher, Session session, Router router) {
        this.completedSurveyStore = completedSurveyStore;
        this.observerList = observerList;
        this.prompts = prompts;
        this.surveyLauncher = surveyLauncher;
        this.eventSink = eventSink;
        this.appSettings = appSettings;
        this.sharedPreferences = sharedPreferences;
        this.surveyResponseLoader = surveyResponseLoader;
        this.usageEventFilter = usageEventFilter;
        this.itemRepository = itemRepository;
        this.grid = grid;
        this.usageTimeSource = usageTimeSource;
        this.flags = flags;
        this.dispatcher = dispatcher;
        this.session = session;
        this.router = router;
    }
}
