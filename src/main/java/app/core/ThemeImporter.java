package app.core;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/** Brings themes into the themes directory: one already stored, by name, or a theme file from a Uri. */
public final class ThemeImporter {
    public final Context context;
    public final ThemeStore store;

    public ThemeImporter(Context context) {
        this.context = context;
        this.store = new ThemeStore(context);
    }

    /** The stored theme of that name, or null. */
    public ThemeItem findThemeByName(String name) {
        for (ThemeItem theme : store.readThemes()) {
            if (theme.name.equals(name)) {
                return theme;
            }
        }
        return null;
    }

    /** Stores the file under its name and returns the theme it holds; a file that is no theme or fails to read is not kept, and a theme stored under that name before stays. */
    public static ThemeItem readThemeStream(ThemeImporter importer, InputStream stream, String name) throws IOException {
        String theme = name.endsWith(".json") ? name.substring(0, name.length() - 5) : name;
        File file = new File(importer.store.getDirectory(), theme + ".json");
        importer.store.getDirectory().mkdirs();
        byte[] before = file.exists() ? java.nio.file.Files.readAllBytes(file.toPath()) : null;
        try {
            try (InputStream in = stream; OutputStream out = new FileOutputStream(file)) {
                StreamUtils.copyStream(in, out);
            }
            return importer.store.readTheme(theme);
        } catch (Exception e) {
            if (before != null) {
                java.nio.file.Files.write(file.toPath(), before);
            } else {
                file.delete();
            }
            throw e;
        }
    }
}
