package app.core;

/** One part of a screen, grouped with the others in ScreenComponents. */
public final class Grid {
}
