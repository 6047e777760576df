/*
 * An immutable holder for the services the DI graph injects. Each is kept by reference and set
 * once in the constructor. It does no work of its own; code that uses it reads the fields
 * directly.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;

/** Built by the DI graph from the services its factory resolves. */
public final class Shortcuts {
    public final Context context;
    public final CompletedSurveyStore completedSurveyStore;
    public final SharedPreferences sharedPreferences;
    public final Clock clock;
    public final WindowSource windowSource;
    public final ThemeSource themeSource;

    public Shortcuts(Context context, CompletedSurveyStore completedSurveyStore, SharedPreferences sharedPreferences, Clock clock, WindowSource windowSource, ThemeSource themeSource) {
        this.context = context;
        this.completedSurveyStore = completedSurveyStore;
        this.sharedPreferences = sharedPreferences;
        this.clock = clock;
        this.windowSource = windowSource;
        this.themeSource = themeSource;
    }
}
