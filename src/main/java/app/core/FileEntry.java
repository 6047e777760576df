package app.core;

public interface FileEntry {
}
