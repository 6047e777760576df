/*
 * Runs one of the handler's two functions when a dialog row is chosen; the dialog and view
 * arguments are not read.
 */
package app.core;

/** A community themes dialog row: 0 shares the current theme, 1 imports one. */
public final class CommunityThemesAction implements Continuation {
    public final CommunityThemesHandler handler;
    public final int mode;

    public CommunityThemesAction(CommunityThemesHandler handler, int mode) {
        this.handler = handler;
        this.mode = mode;
    }

    @Override
    public Object apply(Object dialog, Object view) {
        // Any mode other than 0 imports, and the chosen function's result is returned as it is.
        return mode == 0 ? handler.share.invoke() : handler.importTheme.invoke();
    }
}
