package app.core;

/** The app's file directory and the holder of the backup directory, whose files are listed. */
public final class FileCollector {
    public final FileStore store;
    public final DispatchHolder holder;

    public FileCollector(FileStore store, DispatchHolder holder) {
        this.store = store;
        this.holder = holder;
    }
}
