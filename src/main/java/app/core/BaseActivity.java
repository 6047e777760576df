/*
 * Base for the launcher's activities; each holds one ScreenSettings made with it, so a themesPath
 * set there is seen by every later getSettings caller.
 */
package app.core;

import androidx.appcompat.app.AppCompatActivity;

/** The launcher's activities (HomeActivity, ThemesActivity) as the shared callbacks take them. */
public abstract class BaseActivity extends AppCompatActivity {
    public final ScreenSettings settings = new ScreenSettings();

    public ScreenSettings getSettings() {
        return settings;
    }

    /** themesPath: where a themes screen reads its themes from; null, none. */
    public static final class ScreenSettings {
        public ThemesPath themesPath;
    }
}
