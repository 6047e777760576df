/*
 * Looks up one component's stored App row for a given user. invoke receives the database as its
 * argument and returns either a ConfigRecord or null.
 */
package app.core;

import android.content.ContentValues;
import java.util.List;
import kotlin.jvm.functions.Function1;

/** Mode 2: the stored App row (label and icon) of a component for one user, null when none. */
public final class QueryCallback implements Function1<Object, Object> {
    public final String packageName;
    public final String className;
    public final long user;
    public final ConfigDocument document;
    public final int mode;

    public QueryCallback(String packageName, String className, long user, ConfigDocument document, int mode) {
        this.packageName = packageName;
        this.className = className;
        this.user = user;
        this.document = document;
        this.mode = mode;
    }

    @Override
    public Object invoke(Object database) {
        // The names and the user are passed as bound parameters, not spliced into the SQL text;
        // the user is passed as a long.
        List<ContentValues> rows = ((SqlDatabase) database).rows(
                "SELECT label, icon FROM App WHERE package_name = ? AND class_name = ? AND user = ?",
                packageName, className, user);
        // Only the first matching row is used; with no match the result is null.
        return rows.isEmpty() ? null : new ConfigRecord(rows.get(0));
    }
}
