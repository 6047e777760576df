package app.core;

public final class FolderManager {
    public Object fontSource;
}
