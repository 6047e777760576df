package app.core;

/** A theme the preview draws with; ThemeIcon is the Anycons icon one. */
public class Theme {
}
