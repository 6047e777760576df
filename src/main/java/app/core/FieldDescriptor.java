package app.core;

/** A described field; field is its FieldInfo. */
public final class FieldDescriptor {
    public final Object field;

    public FieldDescriptor(Object field) {
        this.field = field;
    }
}
