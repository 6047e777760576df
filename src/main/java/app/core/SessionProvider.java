package app.core;

/** Where the current session comes from. */
public interface SessionProvider {
}
