package app.core;

/** A merged definition lambda of the usage module; kind picks what it builds. */
public final class ComponentFactory {
    public final int kind;

    public ComponentFactory(int kind) {
        this.kind = kind;
    }
}
