package app.core;

/** The clock view's companion; it holds nothing. */
public final class ViewCompanion {
}
