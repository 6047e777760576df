package app.core;

/** One field's value, read back by its getter lambda. */
public final class FieldHolder {
    public final Object value;

    public FieldHolder(Object value) {
        this.value = value;
    }
}
