package app.core;

/** A downloaded file, held open as a temp file until it is copied to its place. */
public final class FileSource {
    public final TempFileHandle handle;

    public FileSource(TempFileHandle handle) {
        this.handle = handle;
    }
}
