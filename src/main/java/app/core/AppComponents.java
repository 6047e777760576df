/*
 * Holds twelve shared app-wide collaborators as final references, all fixed at construction, so
 * code that needs them can take one object instead of a dozen. The class has no behaviour beyond
 * storing what it is given.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;

public final class AppComponents {
    public final Context context;
    public final SharedPreferences prefs;
    public final Tagger appRepository;
    public final TeaStore tea;
    public final ComponentSource componentSource;
    public final SharedStateHolder sharedState;
    public final MetricsDispatcher metrics;
    public final ProState themeSource;
    public final ComponentFactory factory;
    public final TextProvider textSource;
    public final ComponentsHost parentComponents;
    public final ExtraComponents extras;

    /**
     * Each argument is stored by reference with no null checks, so a null passed here stays null
     * in the matching field. Some parameter names differ from the field they fill, such as
     * syncManager going into appRepository and proState into themeSource.
     */
    public AppComponents(Context context, SharedPreferences sharedPreferences, Tagger syncManager, TeaStore tea, ComponentSource componentSource, SharedStateHolder sharedStateHolder, MetricsDispatcher dispatcher, ProState proState, ComponentFactory componentFactory, TextProvider textProvider, ComponentsHost componentsHost, ExtraComponents extraComponents) {
        this.context = context;
        this.prefs = sharedPreferences;
        this.appRepository = syncManager;
        this.tea = tea;
        this.componentSource = componentSource;
        this.sharedState = sharedStateHolder;
        this.metrics = dispatcher;
        this.themeSource = proState;
        this.factory = componentFactory;
        this.textSource = textProvider;
        this.parentComponents = componentsHost;
        this.extras = extraComponents;
    }
}
