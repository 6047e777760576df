package app.core;

public final class FolderManager {
}
