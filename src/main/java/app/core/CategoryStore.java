package app.core;

/** Registered by both DI modules; also resolved as Timer and as the categorization store Gestures takes. No caller uses a member. */
public final class CategoryStore implements Timer, dralalio.launcher.categorization.CategoryStore {
}
