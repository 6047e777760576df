/*
 * Shows the themes screen by inflating its layout and letting bindThemeGallery fill it. The
 * activity also carries the lazily read Pro state, a ThemeController whose listener list lives as
 * long as the activity, and loadThemes, which reads the stored themes through a new ThemeStore on
 * each call.
 */
package dralalio.launcher.themes;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.core.BaseActivity;
import app.core.BaseContinuation;
import app.core.ThemePreviewsKt;
import app.core.ThemeStore;
import app.core.ThemesCompanion;

import dralalio.launcher.R;
import dralalio.launcher.theming.ThemeController;

import kotlin.Lazy;

/** The themes screen. */
public final class ThemesActivity extends BaseActivity {
    public static final ThemesCompanion Companion = new ThemesCompanion();
    /** The Pro product state, looked up when first read (the dialogs cast it to StateRef). */
    public Lazy proState;
    /** Told of theme and wallpaper changes while the screen shows. */
    public final ThemeController owner = new ThemeController();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.themes_activity);
        // The gallery is bound after setContentView, once the layout's views exist.
        ThemePreviewsKt.bindThemeGallery(this);
    }

    public ThemeController getOwner() {
        return owner;
    }

    /** The stored themes (a resumed frame re-enters with a null state). */
    public Object loadThemes(Object state, BaseContinuation continuation) {
        return new ThemeStore(this).readThemes();
    }
}
