package app.core;

/** A theme's at-a-glance settings. */
public final class AtAGlanceConfiguration {
}
