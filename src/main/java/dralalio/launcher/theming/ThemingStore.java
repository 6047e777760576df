/*
 * Keeps the chosen theme colour index and the path of the themes directory under the app's files
 * directory. The File is built only when directory is first read.
 */
package dralalio.launcher.theming;

import android.content.Context;

import app.core.ColorConfigState;
import app.core.ThemeResetter;

import java.io.File;

import kotlin.Lazy;
import kotlin.LazyKt;

/** The theming files and the theme colour: the directory of theme files, and the colour index chosen. */
public final class ThemingStore implements ColorConfigState {
    public final Lazy<File> directory;
    /** 0 for the default colour, else the palette index. */
    public int color;

    public ThemingStore(Context context) {
        // The lazy File is only a path; nothing here creates the directory.
        this.directory = LazyKt.lazy(() -> new File(context.getFilesDir(), "themes"));
    }

    public void setColor(int color, boolean notify) {
        this.color = color;
    }

    @Override
    public Object formatMessage() {
        return null;
    }

    @Override
    public ThemeResetter themeResetter() {
        return null;
    }
}
