/*
 * A static helper over PackageManager.resolveActivity: it returns the best-matching activity, or
 * null when none matches the intent.
 */
package app.core;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

/** The activity an intent resolves to; defaultOnly keeps it to activities of the DEFAULT category. */
public final class ActivityResolver {
    private ActivityResolver() {
    }

    public static ResolveInfo resolve(PackageManager packageManager, Intent intent, boolean defaultOnly) {
        // With 0 flags, activities without the DEFAULT category also count as matches.
        return packageManager.resolveActivity(intent, defaultOnly ? PackageManager.MATCH_DEFAULT_ONLY : 0);
    }
}
