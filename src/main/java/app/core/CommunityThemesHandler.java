/*
 * Immutable pair of functions; CommunityThemesAction invokes share for mode 0 and importTheme for
 * any other mode.
 */
package app.core;

import kotlin.jvm.functions.Function0;

/** What the community themes dialog does to share the current theme or import one. */
public final class CommunityThemesHandler {
    public final Function0 share;
    public final Function0 importTheme;

    public CommunityThemesHandler(Function0 share, Function0 importTheme) {
        this.share = share;
        this.importTheme = importTheme;
    }
}
