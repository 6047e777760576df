package app.core;

import java.io.File;

/** A directory the app keeps files in. */
public final class FileStore {
    public final File directory;

    public FileStore(File directory) {
        this.directory = directory;
    }

    public File dir() {
        return directory;
    }

    public static void ensureDir(File directory) {
        directory.mkdirs();
    }
}
