/*
 * Icon providers read the current icon size here and register listeners for icon reshapes.
 */
package app.core;

/** Icon size and reshape notices as the icon providers read them. */
public interface Tagger {
    void addReshapeListener(IconPackReleaseListener listener);

    int getIconSize();
}
