/*
 * Stores the context and five services in final fields and has no methods of its own. Each field
 * is set once by the constructor with no null checks, so a null argument stays null.
 */
package app.core;

import android.content.Context;

/** Built by the DI graph from the services its factory resolves. */
public final class Tutorial {
    public final Context context;
    public final AppSettings appSettings;
    public final UsageTimeSource usageTimeSource;
    public final Badges badges;
    public final Hints hints;
    public final Tips tips;

    public Tutorial(Context context, AppSettings appSettings, UsageTimeSource usageTimeSource, Badges badges, Hints hints, Tips tips) {
        this.context = context;
        this.appSettings = appSettings;
        this.usageTimeSource = usageTimeSource;
        this.badges = badges;
        this.hints = hints;
        this.tips = tips;
    }
}
