package app.core;

/** A position transform of a view. */
public interface Transform {
}
