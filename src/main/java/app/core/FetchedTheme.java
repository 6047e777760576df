package app.core;

/** A fetched theme, read through where it came from. */
public final class FetchedTheme {
    public final FetchedThemeSource source;

    public FetchedTheme(FetchedThemeSource source) {
        this.source = source;
    }
}
