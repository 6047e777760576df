package app.core;

/** The defaults an image request starts from. */
public final class RequestDefaults {
}
