/*
 * An immutable holder of six services, each stored exactly as given. The constructor does no
 * checking, so a null argument stays null in its field.
 */
package app.core;

/** Built by the DI graph from the services its factory resolves. */
public final class Folders {
    public final Context2 context2;
    public final Sound sound;
    public final Gesturer gesturer;
    public final Badge badge;
    public final Wallpapers wallpapers;
    public final Sorter sorter;

    public Folders(Context2 context2, Sound sound, Gesturer gesturer, Badge badge, Wallpapers wallpapers, Sorter sorter) {
        this.context2 = context2;
        this.sound = sound;
        this.gesturer = gesturer;
        this.badge = badge;
        this.wallpapers = wallpapers;
        this.sorter = sorter;
    }
}
