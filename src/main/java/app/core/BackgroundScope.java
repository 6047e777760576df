package app.core;

/** Dependency handed on by the DI graph; Dependencies holds it. */
public interface BackgroundScope {
}
