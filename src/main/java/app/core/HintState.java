/*
 * Three states; HIDDEN is declared first, so its ordinal is 0.
 */
package app.core;

/** The hint chip of the theme editor's wallpaper view. */
public enum HintState {
    HIDDEN,
    DRAG_ZOOM,
    WALLPAPER_UNAVAILABLE
}
