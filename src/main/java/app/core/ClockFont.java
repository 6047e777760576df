package app.core;

/** The font of a clock style; BasicStyle only compares and prints it. */
public final class ClockFont {
}
