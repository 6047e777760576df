package app.core;

import android.content.SharedPreferences;
import android.graphics.Color;

import kotlinx.coroutines.CoroutineScope;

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
            case 17: return new AppInfoCache();
            case 18: return new b.ColorPalette(Color.BLACK, Color.WHITE, Color.TRANSPARENT);
            case 19: return new FontLoader();
            case 20: return new b.ActionDispatcher();
            case 21: return new LocaleManager();
            case 22: return new b.ErrorReporter();
            case 23: return new AnalyticsPreferences((SharedPreferences) injector.get(SharedPreferences.class),
                    ((AppSettings) injector.get(AppSettings.class)).scope, (Analytics) injector.get(Analytics.class),
                    (CrashReporter) injector.get(CrashReporter.class), (EventLogger) injector.get(EventLogger.class),
                    (SessionTracker) injector.get(SessionTracker.class),
                    (GdprConsentPersister) injector.get(GdprConsentPersister.class));
            case 24: return new CategoryStore();
            case 25: return new SurveyStore();
            case 26: return new ClockSource();
            case 27: return new WallpaperFlow();
            case 28: return new SoundPlayer();
            default: return new UpdateChecker();
        }
    }
}
