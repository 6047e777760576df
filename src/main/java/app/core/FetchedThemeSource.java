package app.core;

import kotlin.Lazy;

/** Where a fetched theme came from; fetchInfo yields the theme's name when first read. */
public final class FetchedThemeSource {
    public final Lazy<ThemeItem> fetchInfo;

    public FetchedThemeSource(Lazy<ThemeItem> fetchInfo) {
        this.fetchInfo = fetchInfo;
    }
}
