/*
 * Two constants; by ordinal, HIDE is 0 and SHOW is 1.
 */
package app.core;

/** How a theme overrides the setting that hides the favorites' labels. */
public enum HideFavoritesLabelsOverride {
    HIDE, SHOW;
}
