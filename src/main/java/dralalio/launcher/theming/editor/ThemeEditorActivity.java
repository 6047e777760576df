package dralalio.launcher.theming.editor;

import androidx.appcompat.app.AppCompatActivity;

/** The theme editor screen, which the themes screens open (the first commit holds none of its own code). */
public final class ThemeEditorActivity extends AppCompatActivity {
}
