/*
 * Handles long clicks on list rows, with kind choosing the behaviour. Kind 0 opens the app's
 * system details page for the right user profile. The plain View callback forwards to the
 * three-argument form with no host or holder, and that form does not read them.
 */
package app.core;

import android.content.Context;
import android.content.Intent;
import android.content.pm.LauncherApps;
import android.net.Uri;
import android.os.Process;
import android.os.UserHandle;
import android.provider.Settings;
import android.view.View;

/**
 * What a long click on a row does; kind picks it. 0: the row's app (owner, an AppEntry of the
 * AppItems in target) opens its system app details.
 */
public final class LongClickHandler implements View.OnLongClickListener {
    public final Object owner;
    public final Object target;
    public final Object adapter;
    public final int kind;

    public LongClickHandler(Object owner, Object target, Object adapter, int kind) {
        this.owner = owner;
        this.target = target;
        this.adapter = adapter;
        this.kind = kind;
    }

    @Override
    public boolean onLongClick(View view) {
        return onLongClick(null, null, view);
    }

    public boolean onLongClick(ListHost host, ThumbnailViewHolder holder, View view) {
        // Other kinds (1: a settings switch row) have no body in the code: the long click is left unhandled.
        if (kind != 0) {
            return false;
        }
        // For kind 0, owner must be an AppEntry and target an AppItems, or these casts throw
        // ClassCastException.
        AppEntry entry = (AppEntry) owner;
        UserHandle user = ((AppItems) target).userOf(entry);
        Context context = view.getContext();
        // An app of this process's own user opens the settings details screen by package name. An
        // app of another profile goes through LauncherApps, which takes the UserHandle.
        if (Process.myUserHandle().equals(user)) {
            context.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.fromParts("package", entry.packageName, null)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } else {
            context.getSystemService(LauncherApps.class).startAppDetailsActivity(entry.componentName(), user, null, null);
        }
        // Returning true consumes the long click, so no ordinary click follows it.
        return true;
    }
}
