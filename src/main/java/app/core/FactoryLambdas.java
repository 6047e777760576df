package app.core;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.provider.Settings;
import dralalio.launcher.play_store.StoreSync;
import dralalio.launcher.text.TextFormatter;
import dralalio.launcher.theming.ThemeManager;

import kotlin.jvm.functions.Function2;

/** Builds the FactoryLambdas definitions of ComponentRegistry: the id picks the type, its arguments come from the graph. */
public final class FactoryLambdas implements Function2<Object, Object, Object> {
    public final int id;

    public FactoryLambdas(int id) {
        this.id = id;
    }

    @Override
    public Object invoke(Object scope, Object parameters) {
        switch (id) {
            case 0:
                return new TextFormatter();
            case 1:
                return new Grid();
            case 2:
                return new MemberFolder();
            case 3:
                return new ThemeManager((Context) get(scope, Context.class));
            case 4:
                return new AccountPresenter();
            case 5:
                return new Composition();
            case 6:
                return new Logger();
            case 7:
                return new RemoteConfig();
            case 8:
                return new AppSessionGate();
            case 9:
                return new DialogHost();
            case 10:
                return new SearchIndexImpl();
            case 11:
                return new ThemedIconProvider((Context) get(scope, Context.class), (Categorizer) get(scope, Categorizer.class),
                        (Tagger) get(scope, DisplayMetricsProvider.class), (UsageTimeSource) get(scope, AppIconSource.class),
                        (WidgetHost) get(scope, WidgetHost.class), (IconShapeSettings) get(scope, IconShapes.class),
                        (ColorConfigState) get(scope, PrefsTheme.class));
            case 12:
                return new LocaleSettings();
            case 13:
                return new Wallpapers();
            case 14:
                return new BackupAgent();
            case 15:
                return new ListCache();
            case 16:
                return new Render();
            case 17:
                return new BadgeConfig((Context) get(scope, Context.class), new Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS), true);
            case 18:
                return new IconShapes((SharedPreferences) get(scope, SharedPreferences.class));
            case 19:
                return new DockController();
            case 20:
                return new DrawerController();
            case 21:
                return new NotificationListener();
            case 22:
                return new AppShortcuts();
            case 23:
                return new IconCacheImpl();
            case 24:
                return new GestureSettings();
            case 25:
                return new PageIndicator();
            case 26:
                return new AppSearch();
            case 27:
                return new StoreSync();
            case 28:
                return new SearchHistory();
            case 29:
                return new SearchSuggestions();
            default:
                throw new IllegalArgumentException("No FactoryLambdas definition " + id);
        }
    }

    private static Object get(Object scope, Class type) {
        return ((BaseScope) scope).get(ClassRefs.of(type), null, null);
    }
}
