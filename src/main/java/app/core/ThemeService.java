package app.core;

/** The theme service. Registered with the DI graph (FormatStep 28); no code calls a member of it. */
public final class ThemeService implements ThemeListener {
}
