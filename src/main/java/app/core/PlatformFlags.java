package app.core;

/** Registered in the DI graph by ComponentRegistry; no code calls a member of it. */
public final class PlatformFlags implements Flags {
}
