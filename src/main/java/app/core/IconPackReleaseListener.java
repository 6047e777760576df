/*
 * A callback for being told when the icon pack is released.
 */
package app.core;

public interface IconPackReleaseListener {
    void onIconPackRelease();
}
