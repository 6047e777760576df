package app.core;

/** The name a field is written under. */
public final class FieldKey {
    public final String name;

    private FieldKey(String name) {
        this.name = name;
    }

    public static FieldKey of(String name) {
        return new FieldKey(name);
    }

    @Override
    public String toString() {
        return name;
    }
}
