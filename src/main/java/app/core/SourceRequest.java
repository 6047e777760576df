package app.core;

/** A request type of DeepLinkRouter whose resolve method has no body in the code. */
public final class SourceRequest {
}
