/*
 * Builds a FolderManager through its no-arg constructor and sets only context and fontSource, so
 * every other field of the manager stays null. Callers must use only members that need nothing
 * more.
 */
package app.core;

import android.content.Context;
import android.graphics.Typeface;

import dralalio.launcher.text.FontManager;

/** Makes the phone-use page's per-app data source. */
public final class FolderManagerProvider {
    public final Context context;

    public FolderManagerProvider(Context context) {
        this.context = context;
    }

    public FolderManager create() {
        FolderManager manager = new FolderManager();
        manager.context = context;
        // The page's texts, its usage counter too, are drawn in the system's default face.
        manager.fontSource = new FontManager(new FontSet(new FontSet.Face(Typeface.DEFAULT)));
        return manager;
    }
}
