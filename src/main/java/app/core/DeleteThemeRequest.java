/*
 * Immutable bundle the delete dialog reads; whoever builds it decides deletable, and nothing here
 * checks it.
 */
package app.core;

/** What the delete dialog shows: the theme, its debug summary, and whether it may be deleted. */
public final class DeleteThemeRequest {
    public final ThemeItem theme;
    public final String summary;
    public final boolean deletable;

    public DeleteThemeRequest(ThemeItem theme, String summary, boolean deletable) {
        this.theme = theme;
        this.summary = summary;
        this.deletable = deletable;
    }
}
