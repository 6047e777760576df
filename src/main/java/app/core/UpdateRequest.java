/*
 * Pairs the AppUpdateService with the Context, both final and set once; it has no behaviour of its
 * own.
 */
package app.core;

import android.content.Context;

/** An in-app update info request: the update service and the app whose package is asked about. */
public final class UpdateRequest {
    public final AppUpdateService manager;
    public final Context context;

    public UpdateRequest(AppUpdateService manager, Context context) {
        this.manager = manager;
        this.context = context;
    }
}
