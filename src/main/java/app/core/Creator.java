/*
 * Serves as the factory body for a group of app module singletons: the Injector passed as scope
 * supplies each constructor argument, and kind, fixed when the Creator is built, selects the
 * object that comes out. Kinds 16 to 28 each map to one type, and every other kind yields an
 * UpdateChecker.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;

import dralalio.launcher.R;

import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

/** The definition lambda of the app module's singletons with a second type (b/ChangeEvent case 7): kind picks the type. */
public final class Creator implements Continuation {
    public final int kind;

    public Creator(int kind) {
        this.kind = kind;
    }

    @Override
    public Object create(Object scope, Object parameters) {
        Injector injector = (Injector) scope;
        switch (kind) {
            case 16: return new SearchIndexImpl();
            case 17: return new AppInfoCache((Context) injector.get(Context.class));
            case 18: {
                // The app's brand colour on its dark background.
                Context context = (Context) injector.get(Context.class);
                // The three colours are read from the context's resources at the moment the
                // palette is created.
                return new b.ColorPalette(context.getColor(R.color.niagara_ocean),
                        context.getColor(R.color.on_background_dark), context.getColor(R.color.black_background));
            }
            case 19: return new FontLoader();
            case 20: return new b.ActionDispatcher();
            case 21: return new LocaleManager();
            case 22: return new b.ErrorReporter();
            case 23: {
                Context context = (Context) injector.get(Context.class);
                // The same SharedPreferences instance feeds both AnalyticsPreferences and the
                // SessionTracker built alongside it.
                SharedPreferences preferences = (SharedPreferences) injector.get(SharedPreferences.class);
                // The analytics client, event logger and session tracker have no definitions of their own.
                return new AnalyticsPreferences(preferences, CoroutineScopeKt.CoroutineScope(Dispatchers.getDefault()),
                        new AnalyticsClient(), (CrashReporter) injector.get(CrashReporter.class), new EventLogger(context),
                        new SessionTracker(preferences), (GdprConsentPersister) injector.get(GdprConsentPersister.class));
            }
            case 24: return new CategoryStore();
            case 25: return new SurveyStore();
            case 26: return new ClockSource((Context) injector.get(Context.class), (AppSettings) injector.get(AppSettings.class),
                    (SharedPreferences) injector.get(SharedPreferences.class));
            case 27: return new WallpaperFlow();
            case 28: return new SoundPlayer();
            // Kinds outside 16 to 28, negative ones included, fall through to UpdateChecker
            // instead of throwing.
            default: return new UpdateChecker();
        }
    }
}
