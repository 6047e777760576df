package app.core;

/** Where a theme failure was raised. */
public interface ErrorScope {
}
