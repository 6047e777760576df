package dralalio.launcher.themes;

import androidx.appcompat.app.AppCompatActivity;

import app.core.ThemesCompanion;

import kotlin.Lazy;

/** The themes screen. */
public final class ThemesActivity extends AppCompatActivity {
    public static final ThemesCompanion Companion = new ThemesCompanion();
    /** The Pro product state, looked up when first read (the dialogs cast it to StateRef). */
    public Lazy proState;
}
