package app.core;

/** The caller's frame that a theme save resumes (held, never read). */
public final class ThemeSaveState {
}
