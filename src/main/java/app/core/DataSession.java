package app.core;

/** The search session the launcher's components share; a Sesame-backed one is also a QueryChecker. */
public interface DataSession {
}
