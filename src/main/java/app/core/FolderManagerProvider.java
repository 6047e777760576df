package app.core;

import android.content.Context;

/** Makes the phone-use page's per-app data source. */
public final class FolderManagerProvider {
    public final Context context;

    public FolderManagerProvider(Context context) {
        this.context = context;
    }

    public FolderManager create() {
        FolderManager manager = new FolderManager();
        manager.context = context;
        return manager;
    }
}
