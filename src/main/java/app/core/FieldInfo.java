package app.core;

public final class FieldInfo {
    public final String name;

    public FieldInfo(String name) {
        this.name = name;
    }
}
