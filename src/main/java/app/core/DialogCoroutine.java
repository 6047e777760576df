/*
 * Picks the confirm action by mode and casts handler to the type that mode needs; a handler of
 * another type throws ClassCastException.
 */
package app.core;

import kotlin.Unit;

/** A dialog confirm button: 10 applies the theme without saving, 11 picks a new wallpaper, 13 turns web suggestions on. */
public final class DialogCoroutine implements TripleFunction {
    public final Object handler;
    public final int mode;

    public DialogCoroutine(Object handler, Object completion, int mode) {
        this.handler = handler;
        this.mode = mode;
    }

    @Override
    public Object invoke(Object dialog, Object view, Object completion) {
        switch (mode) {
            case 10:
                return ((ThemeSaveHandler) handler).applyWithoutSaving.invoke();
            case 11:
                return ((WallpaperHandler) handler).selectNewWallpaper.invoke();
            // Every mode other than 10 and 11, 13 included, sets the consent flag and returns
            // Unit.
            default:
                ((WebSuggestionsConsent) handler).enabled.set(true);
                return Unit.INSTANCE;
        }
    }
}
