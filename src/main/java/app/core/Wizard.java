/*
 * Gathers thirteen collaborators into one object, among them the widget host, item and tag
 * storage, sorting, loading, badges, effects and the window source. The class only stores what the
 * DI graph passes in. Every field is final, so the set is fixed for the object's life, and all
 * behavior lives in the code that reads these fields.
 */
package app.core;

/** Built by the DI graph from the services its factory resolves. */
public final class Wizard {
    public final DispatcherSet dispatcherSet;
    public final Tagger tagger;
    public final WidgetHost widgetHost;
    public final Categorizer categorizer;
    public final ItemRepository itemRepository;
    public final AppListProvider appListProvider;
    public final ConfigBundle configBundle;
    public final TagDao tagDao;
    public final Sorter sorter;
    public final Loader loader;
    public final Badge badge;
    public final Effects effects;
    public final WindowSource windowSource;

    public Wizard(DispatcherSet dispatcherSet, Tagger tagger, WidgetHost widgetHost, Categorizer categorizer, ItemRepository itemRepository, AppListProvider appListProvider, ConfigBundle configBundle, TagDao tagDao, Sorter sorter, Loader loader, Badge badge, Effects effects, WindowSource windowSource) {
        this.dispatcherSet = dispatcherSet;
        this.tagger = tagger;
        this.widgetHost = widgetHost;
        this.categorizer = categorizer;
        this.itemRepository = itemRepository;
        this.appListProvider = appListProvider;
        this.configBundle = configBundle;
        this.tagDao = tagDao;
        this.sorter = sorter;
        this.loader = loader;
        this.badge = badge;
        this.effects = effects;
        this.windowSource = windowSource;
    }
}
