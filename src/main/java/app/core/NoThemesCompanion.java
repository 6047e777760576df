package app.core;

/** NoThemesActivity's companion (no members are called on it). */
public final class NoThemesCompanion {
}
