/*
 * Gathers launchable activities across all user profiles. For each profile UserManager lists, it
 * asks LauncherApps for every activity; the null package means all packages. The results are
 * appended into one list, which snapshot wraps as the item repository's snapshot.
 */
package app.core;

import android.content.Context;
import android.content.pm.LauncherActivityInfo;
import android.content.pm.LauncherApps;
import android.os.UserHandle;
import android.os.UserManager;

import java.util.ArrayList;
import java.util.List;

/** The launchable activities of every profile of the device's user. */
public final class ActivityLoader implements ItemRepository {
    public final Context context;

    public ActivityLoader(Context context) {
        this.context = context;
    }

    public List<LauncherActivityInfo> loadActivities() {
        LauncherApps launcherApps = context.getSystemService(LauncherApps.class);
        // Profiles are visited in UserManager's order, and each profile's activities stay
        // together. An app installed in two profiles appears once per profile.
        List<LauncherActivityInfo> activities = new ArrayList<>();
        for (UserHandle user : context.getSystemService(UserManager.class).getUserProfiles()) {
            activities.addAll(launcherApps.getActivityList(null, user));
        }
        return activities;
    }

    /** The launcher's items: what the core module's services resolve as the item repository. */
    @Override
    public ItemSnapshot snapshot() {
        return new ItemSnapshot(loadActivities());
    }
}
