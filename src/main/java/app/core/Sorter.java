package app.core;

/**
 * Declares no members; it is only a type.
 */
public interface Sorter {
}
