package app.core;

/** Dependency handed on by the DI graph. */
public interface Flags {
}
