package app.core;

import java.io.File;

import kotlin.io.FilesKt;

/** Kotlin's File.copyTo under a mangled name. */
public final class FileUtil {
    private FileUtil() {
    }

    public static File copyTo(File source, File target, boolean overwrite) {
        return FilesKt.copyTo(source, target, overwrite, 8192);
    }
}
