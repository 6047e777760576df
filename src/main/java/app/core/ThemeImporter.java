package app.core;

/** Imports shared themes. */
public final class ThemeImporter {
}
