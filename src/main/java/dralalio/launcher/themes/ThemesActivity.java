package dralalio.launcher.themes;

import androidx.appcompat.app.AppCompatActivity;

import app.core.ThemesCompanion;

/** The themes screen. */
public final class ThemesActivity extends AppCompatActivity {
    public static final ThemesCompanion Companion = new ThemesCompanion();
}
