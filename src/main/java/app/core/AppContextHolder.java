/*
 * Carries the context, checkpoint store, backup, event filter and time source as final fields, set
 * once, so they pass on together as one object.
 */
package app.core;

import android.content.Context;

/** What the usage-statistics sources are built from. */
public final class AppContextHolder {
    public final Context context;
    public final CheckpointDao checkpointDao;
    public final Backup backup;
    public final UsageEventFilter usageEventFilter;
    public final UsageTimeSource usageTimeSource;

    public AppContextHolder(Context context, CheckpointDao checkpointDao, Backup backup, UsageEventFilter usageEventFilter, UsageTimeSource usageTimeSource) {
        this.context = context;
        this.checkpointDao = checkpointDao;
        this.backup = backup;
        this.usageEventFilter = usageEventFilter;
        this.usageTimeSource = usageTimeSource;
    }
}
