package app.core;

/** A content Uri's display name and size in bytes. */
public final class FileInfo {
    public final Object name;
    public final long size;

    public FileInfo(Object name, long size) {
        this.name = name;
        this.size = size;
    }
}
