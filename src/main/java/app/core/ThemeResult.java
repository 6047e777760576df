package app.core;

/** The outcome of a theme operation: a success type of the operation, or ThemeFailure. */
public interface ThemeResult {
}
