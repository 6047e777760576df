/*
 * Acts as the Function2 body of the registry's definitions: invoke receives the resolving scope,
 * and id, fixed at construction, selects one of thirty results. Most cases construct a fresh
 * object with no arguments. A few pull their dependencies through get, which asks the scope for a
 * type via ClassRefs. Two hand the scope to a new ServiceFactory or ServiceFactory2 and return
 * whatever that produces. Ids outside 0 to 29 throw.
 */
package app.core;

import android.content.Context;
import dralalio.launcher.savesystem.Database;
import dralalio.launcher.text.TextRepository;

import kotlin.jvm.functions.Function2;

/** Builds the CreatorLambdas definitions of ComponentRegistry: the id picks the type, its arguments come from the graph. */
public final class CreatorLambdas implements Function2<Object, Object, Object> {
    public final int id;

    public CreatorLambdas(int id) {
        this.id = id;
    }

    @Override
    public Object invoke(Object scope, Object parameters) {
        switch (id) {
            case 0:
                return new PushNotifications();
            case 1:
                return new InAppMessages();
            case 2:
                return new ReleaseNotes();
            case 3:
                // Builds a throwaway ServiceFactory with kind 16 and passes the scope straight
                // through, so that factory's own case decides the object.
                return new ServiceFactory(16).create(scope, null);
            case 4:
                return new SyncScheduler();
            case 5:
                return new CharacterTimeline();
            case 6:
                return new BreadcrumbNavigation();
            case 7:
                return new AlphabetNavigation();
            case 8:
                return new AccountFids();
            case 9:
                return new Parallax();
            case 10:
                return new SwipeGestures();
            case 11:
                return new NotificationDots();
            case 12:
                return new BackHomeIndicator();
            case 13:
                return new HomeScreen();
            case 14:
                return new FlashlightQuickTile();
            case 15:
                return new ThemeOverlay();
            case 16:
                return new FolderController();
            case 17:
                // The Database comes from the same scope that is resolving this definition.
                return new ProfileHost((Database) get(scope, Database.class));
            case 18:
                // Returns the scope's IconShapes result as it is, without constructing anything
                // here.
                return get(scope, IconShapes.class);
            case 19:
                return new CacheHelper();
            case 20:
                return new ImageDecoder();
            case 21:
                return new TextRepository();
            case 22:
                return new Fonts();
            case 23:
                return new Counter();
            case 24:
                return new DoubleClockTapToLock();
            case 25:
                return new PrefsTheme();
            case 26:
                return new SuggestionMediator();
            case 27:
                return new DeviceCapabilityProbe((Context) get(scope, Context.class));
            case 28:
                // Same pattern as id 3, with ServiceFactory2 of kind 7 deciding the object.
                return new ServiceFactory2(7).create(scope, null);
            case 29:
                return new WallpaperSource();
            default:
                // An unknown id fails with the id in the message, e.g. 30 gives "No CreatorLambdas
                // definition 30".
                throw new IllegalArgumentException("No CreatorLambdas definition " + id);
        }
    }

    /**
     * Casts to BaseScope, so any scope reaching cases 17, 18 or 27 must be one, or
     * ClassCastException follows.
     */
    private static Object get(Object scope, Class type) {
        return ((BaseScope) scope).get(ClassRefs.of(type), null, null);
    }
}
