/*
 * A one-method interface; position indexes whatever list the implementer shows.
 */
package app.core;

/** Applies the wallpaper at a position of the list it shows. */
public interface WallpaperHost {
    void apply(int position);
}
