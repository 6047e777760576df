package app.core;

/** How an error item of a list looks. */
public enum ErrorType {
    DEFAULT
}
