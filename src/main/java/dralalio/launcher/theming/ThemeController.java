/*
 * Holds the change listeners in a copy-on-write list, so a listener can be added or removed while
 * the list is being iterated.
 */
package dralalio.launcher.theming;

import app.core.ChangeListener;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** The themes screen's controller: the listeners told of theme and wallpaper changes. */
public final class ThemeController {
    public final List<ChangeListener> listeners = new CopyOnWriteArrayList<>();
}
