package app.core;

/** Holds a sign-in stub's result callback; the stub keeps none. */
public final class ResultCallbackHolder {
}
