/*
 * Implements Action for one schema migration step, built with a Context and a kind that are both
 * stored in final fields.
 */
package app.core;

import android.content.Context;

import kotlin.Unit;

/**
 * The schema step that is built with the app's context (42 to 43). The code holds no statements
 * for it, so it leaves the tables and their rows as they are.
 */
public final class ContextMigration implements Action {
    public final Context context;
    public final int kind;

    public ContextMigration(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public Object migrate(Object database) {
        // Returns Unit without touching the database, whatever kind was given.
        return Unit.INSTANCE;
    }
}
