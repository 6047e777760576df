package app.core;

/** Registered by both DI modules; also resolved as Timer. No caller uses a member. */
public final class CategoryStore implements Timer {
}
