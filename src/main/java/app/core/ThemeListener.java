package app.core;

/** What the theme service is also registered as. Registered with the DI graph (FormatStep 28); no code calls a member of it. */
public interface ThemeListener {
}
