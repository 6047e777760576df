package app.core;

/** Dependency handed on by the DI graph; callers cast it to the implementation they use. */
public interface ThemeSource {
}
