/*
 * A DI factory function: each instance carries one id, and every call to invoke builds a new
 * object of the type that id maps to. Ids 14 to 29 are handled. Most types take no arguments, two
 * pass the call on to other factories, and Favorites takes its two dependencies from the scope.
 * The parameters argument is not read.
 */
package app.core;

import android.content.SharedPreferences;
import dralalio.launcher.analytics.DeviceControls;

import kotlin.jvm.functions.Function2;

/** Builds the ProviderLambdas definitions of ComponentRegistry: the id picks the type, its arguments come from the graph. */
public final class ProviderLambdas implements Function2<Object, Object, Object> {
    public final int id;

    public ProviderLambdas(int id) {
        this.id = id;
    }

    @Override
    public Object invoke(Object scope, Object parameters) {
        switch (id) {
            case 14:
                return new AlphabetNavigationContextRollback();
            case 15:
                return new SettingsRouteWriteThrottle();
            case 16:
                return new DeviceControls();
            case 17:
                return new UninstallShorteningController();
            case 18:
                return new GamesNavigation();
            case 19:
                return new Indicators();
            case 20:
                return new ProvidersSettings();
            case 21:
                return new ClockWidget();
            case 22:
                // Ids 22 and 25 pass the scope on to other factories, each built with its own id,
                // with null parameters.
                return new ServiceFactory2(17).create(scope, null);
            case 23:
                return new TextEditor();
            case 24:
                return new PlatformFlags();
            case 25:
                return new ServiceFactory(2).create(scope, null);
            case 26:
                return new ThemeUtil();
            case 27:
                return new VolumeState();
            case 28:
                return new Rules();
            case 29:
                return new Favorites((SharedPreferences) get(scope, SharedPreferences.class), (Cache) get(scope, Cache.class));
            default:
                // An id outside 14 to 29 fails when invoke is called, not when the factory is
                // built.
                throw new IllegalArgumentException("No ProviderLambdas definition " + id);
        }
    }

    private static Object get(Object scope, Class type) {
        // The scope must be a BaseScope; the lookup is by class alone, with no qualifier and no
        // parameters.
        return ((BaseScope) scope).get(ClassRefs.of(type), null, null);
    }
}
